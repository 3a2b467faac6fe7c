/*
 * Consumer that calls MainActivity$33.onWaypointAddedResult with the captured AtomicBoolean and
 * int, plus each emitted value cast to Waypoint.
 */
package com.eltavo.route_optimiser;

import com.eltavo.route_optimiser.model.Waypoint;

import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;

final class MainActivity$33$$Lambda$0 implements Consumer {
    private final MainActivity$33 arg$1;
    /**
     * Shared by reference, so any change made through it in onWaypointAddedResult is also seen by
     * the code that created this Consumer.
     */
    private final AtomicBoolean arg$2;
    private final int arg$3;

    MainActivity$33$$Lambda$0(MainActivity$33 mainActivity$33, AtomicBoolean atomicBoolean, int i) {
        this.arg$1 = mainActivity$33;
        this.arg$2 = atomicBoolean;
        this.arg$3 = i;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.arg$1.onWaypointAddedResult(this.arg$2, this.arg$3, (Waypoint) obj);
    }
}
