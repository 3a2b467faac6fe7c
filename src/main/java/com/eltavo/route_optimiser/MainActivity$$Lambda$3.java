/*
 * Stateless error Consumer used through its single $instance; each Throwable goes to the static
 * _lambda$check7DayTrial$6$MainActivity.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$3 implements Consumer {
    static final Consumer $instance = new MainActivity$$Lambda$3();

    private MainActivity$$Lambda$3() {
    }

    @Override
    public void accept(Object value) throws Exception {
        MainActivity._lambda$check7DayTrial$6$MainActivity((Throwable) value);
    }
}
