/*
 * Provides the ClientInfo template CounterBatcher copies for each batched entry.
 */
package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.clientinfo.ClientInfoProto.ClientInfo;

public interface EventSupplier {
    ClientInfo getInfo();
}
