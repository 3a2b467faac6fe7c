/*
 * RxJava Consumer holding an activity and one Waypoint fixed at construction.
 */
package com.eltavo.route_optimiser;

import com.eltavo.route_optimiser.model.Route;
import com.eltavo.route_optimiser.model.Waypoint;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$41 implements Consumer {
    private final MainActivity activity;
    private final Waypoint waypoint;

    MainActivity$$Lambda$41(MainActivity activity, Waypoint waypoint) {
        this.activity = activity;
        this.waypoint = waypoint;
    }

    @Override
    public void accept(Object value) throws Exception {
        // Each emitted value is cast to Route and passed, after that same Waypoint, to
        // _lambda$navigate$53$MainActivity; another type throws ClassCastException.
        this.activity._lambda$navigate$53$MainActivity(this.waypoint, (Route) value);
    }
}
