/*
 * RxJava Consumer that casts each emitted value to Boolean and passes it to the held activity's
 * _lambda$checkStopUsage$9$MainActivity.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$4 implements Consumer {
    private final MainActivity activity;

    MainActivity$$Lambda$4(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) throws Exception {
        this.activity._lambda$checkStopUsage$9$MainActivity((Boolean) value);
    }
}
