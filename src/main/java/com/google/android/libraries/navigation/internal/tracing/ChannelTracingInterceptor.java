/*
 * Process-wide singleton ClientInterceptor that sits in front of the PeerDistanceInterceptor
 * singleton. For each call it derives new options from the incoming ones and the private Key tag
 * through e.a, and passes the method, those options and the next channel to the delegate,
 * returning its call. The instance is created lazily by double-checked locking on a volatile
 * field.
 */
package com.google.android.libraries.navigation.internal.tracing;

import com.google.android.libraries.navigation.internal.aae.Preconditions;
import com.google.android.libraries.navigation.internal.ahc.CallOptions;
import com.google.android.libraries.navigation.internal.ahc.Channel;
import com.google.android.libraries.navigation.internal.ahc.ClientCall;
import com.google.android.libraries.navigation.internal.ahc.ClientInterceptor;
import com.google.android.libraries.navigation.internal.ahc.MethodDescriptor;
import com.google.android.libraries.navigation.internal.ahg.e;

/**
 * A client interceptor for recording grpc peer distance for call tracing purposes.
 */
public final class ChannelTracingInterceptor implements ClientInterceptor {
    // Tag added to the options of every intercepted call.
    private static final Key tag = new Key();

    /**
     * An unique type for the call option.
     */
    public static final class Key {
    }

    // Interceptor instance
    private static volatile ChannelTracingInterceptor instance;

    /**
     * Returns an instance of ChannelTracingInterceptor.
     */
    public static ChannelTracingInterceptor getInstance() {
        // Reading the volatile field once into a local keeps the common path to a single volatile
        // read.
        ChannelTracingInterceptor result = instance;
        if (result == null) {
            synchronized (ChannelTracingInterceptor.class) {
                // Re-read under the class lock so two threads that both saw null create only one
                // instance.
                result = instance;
                if (result == null) {
                    result = new ChannelTracingInterceptor(PeerDistanceInterceptor
                            .getInstance());
                    // Assigned only after construction completes; the volatile write lets other
                    // threads see a fully built interceptor.
                    instance = result;
                }
            }
        }
        return result;
    }

    private final PeerDistanceInterceptor delegate;

    private ChannelTracingInterceptor(PeerDistanceInterceptor delegate) {
        // Fails fast with a null delegate rather than at the first intercepted call.
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method,
                                                   CallOptions callOptions, Channel next) {
        return delegate.interceptCall(method, e.a(callOptions, tag), next);
    }

}
