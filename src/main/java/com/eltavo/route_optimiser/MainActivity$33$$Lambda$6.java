/*
 * Consumer that calls MainActivity$33.onDropOffSet with the Waypoint captured at construction and
 * the Waypoint emitted, so both the original and the returned waypoint reach the handler.
 */
package com.eltavo.route_optimiser;

import com.eltavo.route_optimiser.model.Waypoint;

import io.reactivex.functions.Consumer;

final class MainActivity$33$$Lambda$6 implements Consumer {
    private final MainActivity$33 arg$1;
    private final Waypoint arg$2;

    MainActivity$33$$Lambda$6(MainActivity$33 mainActivity$33, Waypoint waypoint) {
        this.arg$1 = mainActivity$33;
        this.arg$2 = waypoint;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.arg$1.onDropOffSet(this.arg$2, (Waypoint) obj);
    }
}
