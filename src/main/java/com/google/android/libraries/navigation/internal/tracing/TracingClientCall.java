/*
 * Forwarding call listener that, on close, reports the status to the owning TracingChannel's
 * factory and then forwards the close to the caller's listener.
 */
package com.google.android.libraries.navigation.internal.tracing;

import com.google.android.libraries.navigation.internal.ahc.Metadata;
import com.google.android.libraries.navigation.internal.ahc.SimpleForwardingClientCallListener;
import com.google.android.libraries.navigation.internal.ahc.Status;
import com.google.android.libraries.navigation.internal.ahc.k;

/**
 * A grpc call listener that reports the call's close status to the tracing factory.
 */
final class TracingClientCall extends SimpleForwardingClientCallListener {
    private final TracingChannel owner;

    public TracingClientCall(TracingChannel owner,
                             k delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public void onClose(Status status, Metadata trailers) {
        // Recording runs before the caller's listener sees the close; onStart returns early after
        // its first call, so a repeated close records nothing new.
        owner.tracingCall.onStart(status);
        super.onClose(status, trailers);
    }
}
