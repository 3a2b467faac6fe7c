/*
 * RxJava Consumer holding an activity and a routeId fixed at construction.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

final class MainActivity$$Lambda$19 implements Consumer {
    private final MainActivity activity;
    private final String routeId;

    MainActivity$$Lambda$19(MainActivity activity, String routeId) {
        this.activity = activity;
        this.routeId = routeId;
    }

    @Override
    public void accept(Object value) throws Exception {
        // For every emitted ArrayList, the activity's _lambda$deleteRoute$26$MainActivity receives
        // that same routeId first and the list second.
        this.activity._lambda$deleteRoute$26$MainActivity(this.routeId, (ArrayList) value);
    }
}
