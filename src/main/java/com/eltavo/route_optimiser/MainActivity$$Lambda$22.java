/*
 * RxJava Function that passes each input uncast to the held activity's
 * _lambda$startApp$32$MainActivity and returns its result downstream.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Function;

final class MainActivity$$Lambda$22 implements Function {
    private final MainActivity activity;

    MainActivity$$Lambda$22(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return this.activity._lambda$startApp$32$MainActivity(value);
    }
}
