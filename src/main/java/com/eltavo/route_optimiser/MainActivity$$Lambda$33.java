/*
 * Stateless error Consumer used through its single $instance; each Throwable is handed to the
 * static _lambda$updateCurrentLocation$45$MainActivity.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$33 implements Consumer {
    static final Consumer $instance = new MainActivity$$Lambda$33();

    private MainActivity$$Lambda$33() {
    }

    @Override
    public void accept(Object value) throws Exception {
        MainActivity._lambda$updateCurrentLocation$45$MainActivity((Throwable) value);
    }
}
