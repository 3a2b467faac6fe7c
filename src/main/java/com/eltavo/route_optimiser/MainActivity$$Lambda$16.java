/*
 * RxJava Function that casts each input to ArrayList and returns whatever the held activity's
 * _lambda$updateDrawer$23$MainActivity returns as the mapped value.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Function;

import java.util.ArrayList;

final class MainActivity$$Lambda$16 implements Function {
    private final MainActivity activity;

    MainActivity$$Lambda$16(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return this.activity._lambda$updateDrawer$23$MainActivity((ArrayList) value);
    }
}
