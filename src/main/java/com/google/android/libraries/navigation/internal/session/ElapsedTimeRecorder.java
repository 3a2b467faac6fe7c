/*
 * Writes a time value from a ProcessInfoFetcher into a ClientInfo builder's timestamp field;
 * ClientInfoModifier calls it only when its boolean flag is true.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.diagnostics.ClientInfoProto.ClientInfo;
import com.google.android.libraries.navigation.internal.util.ProcessInfoFetcher;

public final class ElapsedTimeRecorder {
    private final ProcessInfoFetcher timeSource;

    public ElapsedTimeRecorder(ProcessInfoFetcher processInfoFetcher) {
        this.timeSource = processInfoFetcher;
    }

    // Stores the fetched time, or -1 when it cannot be fetched.
    public final void recordElapsedTime(ClientInfo.Builder builder) {
        long j = -1;
        try {
            j = this.timeSource.getLastUpdateTime();
        } catch (ProcessInfoFetcher.ProcessInfoException unused) {
        }
        if (!builder.instance.isMutable()) {
            builder.makeMutable();
        }
        ClientInfo clientInfo = (ClientInfo) builder.instance;
        // Bit 64 is set on every call, so the timestamp counts as present even when it holds the
        // -1 fallback.
        clientInfo.bitField |= 64;
        clientInfo.timestamp = j;
    }
}
