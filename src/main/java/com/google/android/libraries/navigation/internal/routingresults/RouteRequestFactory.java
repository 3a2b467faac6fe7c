/*
 * Builds a directions request whose answer goes through a RouteResponseHandler, so the caller's
 * callback gets a RouteResult instead of a raw directions response.
 */
package com.google.android.libraries.navigation.internal.routingresults;

import android.content.Context;

import com.google.android.libraries.navigation.internal.directions2.DirectionsDataExchange;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos.Navigation;
import com.google.android.libraries.navigation.internal.rpc.ResponseCallback;

public final class RouteRequestFactory {
    public static DirectionsDataExchange.RequestParams createRequest(Context context, Navigation navigation, long requestAgeMins, boolean useFrontendTimings, ResponseCallback<Navigation, RouteResult> responseCallback, DirectionsDataExchange directionsDataExchange) {
        // The handler gets the same age, timing flag and context as the request, so the result is
        // built with the settings it was asked with.
        return directionsDataExchange.createRequest(navigation, useFrontendTimings, requestAgeMins, new RouteResponseHandler(requestAgeMins, context, useFrontendTimings, responseCallback), false);
    }
}
