/*
 * Receives each list of ClientInfo entries CounterBatcher builds from a drained batch.
 */
package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.clientinfo.ClientInfoProto.ClientInfo;

import java.util.List;

public interface EventSink {
    void onEvents(List<ClientInfo> list);
}
