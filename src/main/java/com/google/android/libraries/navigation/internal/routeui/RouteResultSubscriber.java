/*
 * Forwards each update of the observed e<a_2> to RouteRenderer.onRouteResult for the renderer it
 * was built with, which reaches that renderer's private dispatchRouteResult.
 */
package com.google.android.libraries.navigation.internal.routeui;

import com.google.android.libraries.navigation.internal.routelocation.a_2;
import com.google.android.libraries.navigation.internal.wt.e;
import com.google.android.libraries.navigation.internal.wt.j_2;

/**
 * Route result subscriber.
 */
final class RouteResultSubscriber implements j_2<a_2> {
    private final RouteRenderer owner;

    @Override
    public final void a(e<a_2> observable) {
        // Passes the whole observable; the renderer reads the current value itself through c().
        RouteRenderer.onRouteResult(this.owner, observable);
    }

    public RouteResultSubscriber(RouteRenderer routeRenderer) {
        this.owner = routeRenderer;
    }
}
