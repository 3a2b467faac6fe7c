/*
 * Stateless error Consumer, shared via $instance, that sends each emitted Throwable to the static
 * MainActivity.logInitialError.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$72 implements Consumer {
    static final Consumer $instance = new MainActivity$$Lambda$72();

    private MainActivity$$Lambda$72() {
    }

    @Override
    public void accept(Object obj) throws Exception {
        MainActivity.logInitialError((Throwable) obj);
    }
}
