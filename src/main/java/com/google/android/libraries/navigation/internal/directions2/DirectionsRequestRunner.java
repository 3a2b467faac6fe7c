/*
 * Sends a prepared directions request. execute wraps the channel's directions invoker in a
 * connectivity gate and invokes it with the request proto, the request's validating callback and
 * the stored executor, then returns the invoker's status check.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.channels.RpcChannel;
import com.google.android.libraries.navigation.internal.rpc.StatusCheck;

import java.util.concurrent.Executor;

/** Sends directions requests through the connectivity gate on the configured executor. */
public final class DirectionsRequestRunner {

    private final RpcChannel rpcChannel;
    private final ExecutorGateFactory gateFactory;
    private final Executor executor;

    public DirectionsRequestRunner(
        RpcChannel rpcChannel,
        ExecutorGateFactory gateFactory,
        Executor executor) {
        this.rpcChannel = rpcChannel;
        this.gateFactory = gateFactory;
        this.executor = executor;
    }

    /**
     * A new gate is built on every call. The retry count and options held in requestParams are not
     * read here.
     */
    public StatusCheck execute(DirectionsDataExchange.RequestParams requestParams) {
        return gateFactory
                .wrap(rpcChannel.directionsInvoker())
                .invoke(
                        requestParams.getProto(),
                        requestParams.getCallback(),
                        executor);
    }
}
