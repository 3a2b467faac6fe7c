/*
 * Traffic handler for the map dispatcher that accepts every polyline feature. On each callback it
 * posts a CameraUpdate built from a ClickablePoi around the feature, the point from
 * NavSession.buildRequest, and the request's hint.
 */
package com.google.android.libraries.navigation.internal.session2;

import routing.RouteRequest;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.clickablepoi.ClickablePoi;
import com.google.android.libraries.navigation.internal.events2.CameraUpdate;
import com.google.android.libraries.navigation.internal.events2.MapEventDispatcher;
import com.google.android.libraries.navigation.internal.polyline.Feature2;
import com.google.android.libraries.navigation.internal.styledline.Handler2;

final class TrafficUpdateHandler implements Handler2<Feature2, RouteRequest> {
    private final MapEventDispatcher sink;

    @Override
    public final boolean test(Feature2 feature2) {
        return true;
    }

    public TrafficUpdateHandler(MapEventDispatcher mapEventDispatcher) {
        this.sink = mapEventDispatcher;
    }

    @Override
    public final void accept(Feature2 feature2, RouteRequest routeRequest) {
        emitTraffic(feature2, routeRequest);
    }

    /**
     * Unlike the route handler, the feature is wrapped with the request's featureId and an absent
     * Optional, and the hint is passed as a third CameraUpdate argument.
     */
    private final void emitTraffic(Feature2 feature2, RouteRequest routeRequest) {
        this.sink.postCameraUpdate(new CameraUpdate(ClickablePoi.create(feature2, routeRequest.featureId, (Optional) Absent.INSTANCE), NavSession.buildRequest(routeRequest.location, routeRequest.forward, routeRequest.routeInfo, routeRequest.options), routeRequest.hint));
    }
}
