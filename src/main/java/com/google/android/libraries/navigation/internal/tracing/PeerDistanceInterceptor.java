/*
 * Lazily created singleton interceptor gated by a Boolean supplier, which is always true for the
 * instance from getInstance. When enabled, each call gets its own TracingTransportFactory built
 * from the channel authority and either the rpc path call option or, without one, method.b. That
 * factory is installed as the call's stream tracer factory, and the resulting call is wrapped in a
 * TracingChannel holding the same factory, so per-stream stats and the final close status reach
 * one object. setPeerDistance is the helper TracedStream calls with the stream's attributes.
 */
package com.google.android.libraries.navigation.internal.tracing;

import com.google.android.libraries.navigation.internal.aae.Supplier;
import com.google.android.libraries.navigation.internal.ahc.Attributes;
import com.google.android.libraries.navigation.internal.ahc.CallOptions;
import com.google.android.libraries.navigation.internal.ahc.Channel;
import com.google.android.libraries.navigation.internal.ahc.ClientCall;
import com.google.android.libraries.navigation.internal.ahc.ClientInterceptor;
import com.google.android.libraries.navigation.internal.ahc.Grpc;
import com.google.android.libraries.navigation.internal.ahc.MethodDescriptor;
import com.google.android.libraries.navigation.internal.http.HttpRequest;
import com.google.android.libraries.navigation.internal.peer.PeerDistance;
import com.google.android.libraries.navigation.internal.rpc.RpcPath;
import com.google.android.libraries.navigation.internal.rpckeys.RpcKeys;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

/**
 * A client interceptor for recording grpc peer distance for call tracing purposes.
 */
public final class PeerDistanceInterceptor implements ClientInterceptor {
    private final Supplier<Boolean> enabled;

    private static PeerDistanceInterceptor instance;

    /**
     * Returns an instance of PeerDistanceInterceptor.
     */
    public static synchronized PeerDistanceInterceptor getInstance() {
        // The method is synchronized, so concurrent first callers still create only one instance.
        if (instance == null) {
            instance = new PeerDistanceInterceptor(ConstantTrueSupplier.INSTANCE);
        }
        return instance;
    }

    private PeerDistanceInterceptor(Supplier<Boolean> enabled) {
        this.enabled = enabled;
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method,
                                                   CallOptions options, Channel channel) {
        // When disabled, the call is created with the original options: no tracer factory and no
        // wrapping.
        if (!enabled.get()) {
            return channel.newCall(method, options);
        }
        TracingTransportFactory factory;
        // Null when the caller set no rpc path option.
        RpcPath path = options.getOption(RpcKeys.rpcPathKey);
        if (path == null) {
            // If rpcPath doesn't exist, fallback to old methodname
            factory = new TracingTransportFactory(channel.authority(), method.b);
        } else {
            factory = new TracingTransportFactory(channel.authority(), path);
        }
        // The same factory instance goes to the options and to the TracingChannel; onStart can
        // only finish a TracedStream that this factory created.
        return new TracingChannel(channel.newCall(
                        method,
                        options.withStreamTracerFactory(factory)),
                factory);
    }

    /**
     * Takes call attributes and sets the peer distance metadata on the httpRequest
     */
    public static void setPeerDistance(Attributes callAttrs, HttpRequest httpRequest) {
        // A null address fails every instanceof check below, so peerDistance is left unchanged.
        SocketAddress address = callAttrs.get(Grpc.a);
        if (address instanceof InetSocketAddress) {
            // Distance is not recorded for network sockets.
        } else if (address instanceof com.google.android.libraries.navigation.internal.ahi.a_2) {
            // Any address type other than the two a_2 types also leaves peerDistance as it was.
            httpRequest.peerDistance = PeerDistance.PEER_DISTANCE_IN_PROCESS;
        } else if (address instanceof com.google.android.libraries.navigation.internal.ahe.a_2) {
            httpRequest.peerDistance = PeerDistance.PEER_DISTANCE_INTER_PROCESS;
        }
    }

}
