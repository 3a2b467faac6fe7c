/*
 * Route handler for the map dispatcher that accepts every feature. On each callback it posts a
 * CameraUpdate pairing the feature with the point that NavSession.buildRequest derives from the
 * request's location, direction, route info and options.
 */
package com.google.android.libraries.navigation.internal.session2;

import routing.RouteRequest;

import com.google.android.libraries.navigation.internal.events2.CameraUpdate;
import com.google.android.libraries.navigation.internal.events2.MapEventDispatcher;
import com.google.android.libraries.navigation.internal.styledline.Feature2;
import com.google.android.libraries.navigation.internal.styledline.Handler2;

final class RouteUpdateHandler implements Handler2<Feature2, RouteRequest> {
    private final MapEventDispatcher sink;

    @Override
    public final boolean test(Feature2 feature2) {
        return true;
    }

    public RouteUpdateHandler(MapEventDispatcher mapEventDispatcher) {
        this.sink = mapEventDispatcher;
    }

    @Override
    public final void accept(Feature2 feature2, RouteRequest routeRequest) {
        emitRoute(feature2, routeRequest);
    }

    /**
     * The request's fields are read at callback time, giving one derived point per call.
     */
    private final void emitRoute(Feature2 feature2, RouteRequest routeRequest) {
        this.sink.postCameraUpdate(new CameraUpdate(feature2, NavSession.buildRequest(routeRequest.location, routeRequest.forward, routeRequest.routeInfo, routeRequest.options)));
    }
}
