/*
 * RxJava Consumer that casts each emitted value to Long and passes it to the held activity's
 * _lambda$onBillingError$55$MainActivity.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$43 implements Consumer {
    private final MainActivity activity;

    MainActivity$$Lambda$43(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) throws Exception {
        this.activity._lambda$onBillingError$55$MainActivity((Long) value);
    }
}
