/*
 * Forwarding ClientCall whose start wraps the caller's response listener in a TracingClientCall
 * before passing it to the delegate. The TracingTransportFactory it holds is the one installed on
 * the call's options.
 */
package com.google.android.libraries.navigation.internal.tracing;

import com.google.android.libraries.navigation.internal.ahc.ClientCall;
import com.google.android.libraries.navigation.internal.ahc.Metadata;
import com.google.android.libraries.navigation.internal.ahc.SimpleForwardingClientCall;
import com.google.android.libraries.navigation.internal.ahc.k;

/**
 * A grpc client call that reports its final status to the tracing factory.
 */
final class TracingChannel extends SimpleForwardingClientCall {
    /**
     * Public because TracingClientCall reads it through its owner when the call closes.
     */
    public final TracingTransportFactory tracingCall;

    public TracingChannel(
            ClientCall delegate,
            TracingTransportFactory tracingCall
    ) {
        super(delegate);
        this.tracingCall = tracingCall;
    }

    @Override
    public void start(k responseListener, Metadata headers) {
         // Headers pass through unchanged; only the listener is replaced.
         delegate().start(
                 new TracingClientCall(
                         this,
                         responseListener),
                 headers);
    }
}
