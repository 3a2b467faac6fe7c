/*
 * RxJava Consumer that casts each emitted value to Waypoint and passes it to the held activity's
 * _lambda$updateCurrentLocation$44$MainActivity; another type throws ClassCastException.
 */
package com.eltavo.route_optimiser;

import com.eltavo.route_optimiser.model.Waypoint;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$32 implements Consumer {
    private final MainActivity activity;

    MainActivity$$Lambda$32(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) throws Exception {
        this.activity._lambda$updateCurrentLocation$44$MainActivity((Waypoint) value);
    }
}
