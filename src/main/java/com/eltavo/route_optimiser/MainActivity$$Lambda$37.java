/*
 * RxJava Consumer that passes each RouteAndMetadata, with three values captured at construction,
 * to the held activity's _lambda$loadFirebaseRoute$49$MainActivity.
 */
package com.eltavo.route_optimiser;

import com.eltavo.route_optimiser.model.Route;
import com.eltavo.route_optimiser.rx.RouteAndMetadata;

import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;

final class MainActivity$$Lambda$37 implements Consumer {
    private final MainActivity activity;
    /**
     * The array is held by reference, so element changes made during one emission are seen by
     * later emissions and by the creator.
     */
    private final Route[] routes;
    /**
     * A copied primitive, fixed at construction and identical for every emission.
     */
    private final boolean flag;
    /**
     * Shared by reference like the array, so a value set while handling one item persists across
     * later items.
     */
    private final AtomicBoolean handled;

    MainActivity$$Lambda$37(MainActivity activity, Route[] routes, boolean flag, AtomicBoolean handled) {
        this.activity = activity;
        this.routes = routes;
        this.flag = flag;
        this.handled = handled;
    }

    @Override
    public void accept(Object value) throws Exception {
        this.activity._lambda$loadFirebaseRoute$49$MainActivity(this.routes, this.flag, this.handled, (RouteAndMetadata) value);
    }
}
