/*
 * Callback contract a network layer uses to report sent bytes, sent message counts, latency,
 * completed responses with timing and message type, and request events, plus totals through
 * NetworkStatsSource.
 */
package com.google.android.libraries.navigation.internal.network2;

import com.google.android.libraries.navigation.internal.events.RequestEvent;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;

public interface NetworkStatsListener extends NetworkStatsSource {
    void onBytesSent(int bytes);

    void onCountSent(int count, boolean fromCache);

    void onLatency(long latency);

    void onResponse(NetworkStats networkStats, long startLocalTime, long endLocalTime, long endRemoteTime, Class<? extends ProtoMessage> messageType);

    void onEvent(RequestEvent event);
}
