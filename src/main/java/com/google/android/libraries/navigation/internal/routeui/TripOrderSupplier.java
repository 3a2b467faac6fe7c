/*
 * Yields the renderer's trip order at call time: a() passes the renderer's current route field to
 * getTripOrder, so an explicitly set order wins over one derived from the route.
 */
package com.google.android.libraries.navigation.internal.routeui;

import com.google.android.libraries.navigation.internal.aae.cg_2;

/**
 * Supplies the renderer's current trip order.
 */
final class TripOrderSupplier implements cg_2 {

    @Override
    public final Object a() {
        return this.owner.getTripOrder(this.owner.route);
    }

    public TripOrderSupplier(RouteRenderer route) {
        this.owner = route;
    }

    private final RouteRenderer owner;
}
