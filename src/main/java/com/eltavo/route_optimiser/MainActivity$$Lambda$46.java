/*
 * RxJava Function that casts each input to Waypoint and returns what the held activity's
 * _lambda$drawMapData2$58$MainActivity returns as the mapped value.
 */
package com.eltavo.route_optimiser;

import com.eltavo.route_optimiser.model.Waypoint;

import io.reactivex.functions.Function;

final class MainActivity$$Lambda$46 implements Function {
    private final MainActivity activity;

    MainActivity$$Lambda$46(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return this.activity._lambda$drawMapData2$58$MainActivity((Waypoint) value);
    }
}
