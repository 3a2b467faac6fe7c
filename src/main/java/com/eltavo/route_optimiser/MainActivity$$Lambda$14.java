/*
 * RxJava Consumer that casts each emitted value to RouteAndMetadata and passes it to the held
 * activity's _lambda$renameRoute$21$MainActivity; a value of another type throws
 * ClassCastException.
 */
package com.eltavo.route_optimiser;

import com.eltavo.route_optimiser.rx.RouteAndMetadata;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$14 implements Consumer {
    private final MainActivity activity;

    MainActivity$$Lambda$14(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) throws Exception {
        this.activity._lambda$renameRoute$21$MainActivity((RouteAndMetadata) value);
    }
}
