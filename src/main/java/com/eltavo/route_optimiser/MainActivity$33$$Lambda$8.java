/*
 * Consumer that fires when the delayed insert timer in MainActivity$33 emits, and passes the
 * waypoint and adapter index it captured to addWaypointToRoute.
 */
package com.eltavo.route_optimiser;

import com.eltavo.route_optimiser.model.Waypoint;

import io.reactivex.functions.Consumer;

final class MainActivity$33$$Lambda$8 implements Consumer {
    private final MainActivity$33 listener;
    private final Waypoint waypoint;
    private final int index;

    MainActivity$33$$Lambda$8(MainActivity$33 listener, Waypoint waypoint, int index) {
        this.listener = listener;
        this.waypoint = waypoint;
        this.index = index;
    }

    public void accept(Object tick) throws Exception {
        // The timer's Long tick is cast and passed on, but addWaypointToRoute does not use it, so
        // only the captured values matter.
        this.listener.addWaypointToRoute(this.waypoint, this.index, (Long) tick);
    }
}
