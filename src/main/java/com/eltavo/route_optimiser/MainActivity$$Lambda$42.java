/*
 * Stateless error Consumer used through its single $instance; each Throwable goes to the static
 * _lambda$navigate$54$MainActivity.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$42 implements Consumer {
    static final Consumer $instance = new MainActivity$$Lambda$42();

    private MainActivity$$Lambda$42() {
    }

    @Override
    public void accept(Object value) throws Exception {
        MainActivity._lambda$navigate$54$MainActivity((Throwable) value);
    }
}
