/*
 * Stateless error Consumer used through its single $instance; each Throwable goes to the static
 * _lambda$deleteRoute$27$MainActivity.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$20 implements Consumer {
    static final Consumer $instance = new MainActivity$$Lambda$20();

    private MainActivity$$Lambda$20() {
    }

    @Override
    public void accept(Object value) throws Exception {
        MainActivity._lambda$deleteRoute$27$MainActivity((Throwable) value);
    }
}
