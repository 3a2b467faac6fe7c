/*
 * Stateless error Consumer, shared via $instance, that routes each emitted Throwable to the static
 * MainActivity.logRouteError.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$65 implements Consumer {
    static final Consumer $instance = new MainActivity$$Lambda$65();

    private MainActivity$$Lambda$65() {
    }

    @Override
    public void accept(Object obj) throws Exception {
        MainActivity.logRouteError((Throwable) obj);
    }
}
