/*
 * Stateless Consumer used through its single $instance; each value is cast to Boolean and passed
 * to the static _lambda$setupFirebase$68$MainActivity.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$52 implements Consumer {
    static final Consumer $instance = new MainActivity$$Lambda$52();

    private MainActivity$$Lambda$52() {
    }

    @Override
    public void accept(Object value) throws Exception {
        MainActivity._lambda$setupFirebase$68$MainActivity((Boolean) value);
    }
}
