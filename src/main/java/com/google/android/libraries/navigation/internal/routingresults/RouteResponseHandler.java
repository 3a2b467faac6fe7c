/*
 * Adapts directions callbacks to a ResponseCallback. A result object is cast to a
 * DirectionsResponse and turned into a RouteResult built from the original request, while a status
 * delivery goes to the delegate unchanged. The constructor arguments are kept only so each
 * RouteResult is built with the settings of the request that produced it.
 */
package com.google.android.libraries.navigation.internal.routingresults;

import android.content.Context;

import com.google.android.libraries.navigation.internal.directions2.DirectionsDataExchange;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos.Navigation;
import com.google.android.libraries.navigation.internal.routing3.DirectionsResponse;
import com.google.android.libraries.navigation.internal.rpc.ResponseCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcRequest;
import com.google.android.libraries.navigation.internal.rpc.RpcStatus;

final class RouteResponseHandler implements DirectionsDataExchange.DirectionsCallback {
    private final Context context;
    private final ResponseCallback delegate;
    private final long requestAgeMins;
    private final boolean useFrontendTimings2;

    public RouteResponseHandler(long requestAgeMins, Context context, boolean useFrontendTimings, ResponseCallback responseCallback) {
        this.requestAgeMins = requestAgeMins;
        this.context = context;
        this.useFrontendTimings2 = useFrontendTimings;
        this.delegate = responseCallback;
    }

    /**
     * Uses the Navigation from the request, not from the response, so the stops, trip options and
     * travel mode come from what was asked for.
     */
    private final void handleResponse(RpcRequest<Navigation> rpcRequest, DirectionsResponse response) {
        ResponseCallback responseCallback = this.delegate;
        Navigation navigation = rpcRequest.request;
        responseCallback.onResponse(rpcRequest, RouteResult.fromResponse(navigation, this.requestAgeMins, response, this.context, this.useFrontendTimings2, DirectionsDataExchange.getTravelMode(navigation)));
    }

    @Override
    public final void onResult(RpcRequest rpcRequest, Object obj) {
        // A result that is not a DirectionsResponse throws ClassCastException here; a null result
        // reaches fromResponse and becomes NO_ROUTES_FOUND.
        handleResponse(rpcRequest, (DirectionsResponse) obj);
    }

    @Override
    public final void deliver(RpcRequest<Navigation> rpcRequest, RpcStatus rpcStatus) {
        // Status deliveries skip RouteResult conversion entirely and pass the raw status to the
        // delegate.
        this.delegate.onResponse(rpcRequest, rpcStatus);
    }
}
