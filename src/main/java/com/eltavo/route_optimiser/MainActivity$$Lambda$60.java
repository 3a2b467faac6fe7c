/*
 * Stateless error Consumer, shared through $instance, that passes each emitted Throwable to the
 * static MainActivity.logDelayedError.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$60 implements Consumer {
    static final Consumer $instance = new MainActivity$$Lambda$60();

    private MainActivity$$Lambda$60() {
    }

    @Override
    public void accept(Object obj) throws Exception {
        MainActivity.logDelayedError((Throwable) obj);
    }
}
