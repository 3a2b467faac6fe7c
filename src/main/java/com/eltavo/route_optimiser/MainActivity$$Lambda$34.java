/*
 * RxJava Consumer that casts each emitted value to Boolean and passes it to the held activity's
 * _lambda$closeSearch$46$MainActivity.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$34 implements Consumer {
    private final MainActivity activity;

    MainActivity$$Lambda$34(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) throws Exception {
        this.activity._lambda$closeSearch$46$MainActivity((Boolean) value);
    }
}
