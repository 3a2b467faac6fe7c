/*
 * Consumer of List results that calls MainActivity$31.onWaypointsLoaded with the flag and Waypoint
 * captured at construction, followed by the emitted value passed as a raw List.
 */
package com.eltavo.route_optimiser;

import com.eltavo.route_optimiser.model.Waypoint;

import io.reactivex.functions.Consumer;

import java.util.List;

final class MainActivity$31$$Lambda$0 implements Consumer {
    private final MainActivity$31 arg$1;
    private final boolean arg$2;
    private final Waypoint arg$3;

    MainActivity$31$$Lambda$0(MainActivity$31 mainActivity$31, boolean flag, Waypoint waypoint) {
        this.arg$1 = mainActivity$31;
        this.arg$2 = flag;
        this.arg$3 = waypoint;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.arg$1.onWaypointsLoaded(this.arg$2, this.arg$3, (List) obj);
    }
}
