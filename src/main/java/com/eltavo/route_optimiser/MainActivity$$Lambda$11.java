/*
 * RxJava Consumer that casts each emitted value to RouteAndMetadata and passes it to the held
 * activity's _lambda$duplicateRoute$18$MainActivity; a value of another type throws
 * ClassCastException.
 */
package com.eltavo.route_optimiser;

import com.eltavo.route_optimiser.rx.RouteAndMetadata;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$11 implements Consumer {
    private final MainActivity activity;

    MainActivity$$Lambda$11(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) throws Exception {
        this.activity._lambda$duplicateRoute$18$MainActivity((RouteAndMetadata) value);
    }
}
