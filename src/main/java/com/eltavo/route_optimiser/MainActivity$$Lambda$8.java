/*
 * Consumer that calls MainActivity.onActiveRouteSaved with the Route captured at construction and
 * the Route emitted, so the handler sees both the route passed in and the one returned.
 */
package com.eltavo.route_optimiser;

import com.eltavo.route_optimiser.model.Route;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$8 implements Consumer {
    private final MainActivity arg$1;
    private final Route arg$2;

    MainActivity$$Lambda$8(MainActivity mainActivity, Route route) {
        this.arg$1 = mainActivity;
        this.arg$2 = route;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.arg$1.onActiveRouteSaved(this.arg$2, (Route) obj);
    }
}
