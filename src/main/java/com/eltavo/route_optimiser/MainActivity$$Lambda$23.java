/*
 * RxJava Consumer that passes each value uncast to the held activity's
 * _lambda$startApp$33$MainActivity, so no cast can fail here.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$23 implements Consumer {
    private final MainActivity activity;

    MainActivity$$Lambda$23(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) throws Exception {
        this.activity._lambda$startApp$33$MainActivity(value);
    }
}
