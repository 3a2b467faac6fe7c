/*
 * Stateless error Consumer used through its single $instance; each Throwable is handed to the
 * static _lambda$saveRouteToFile$71$MainActivity.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$55 implements Consumer {
    static final Consumer $instance = new MainActivity$$Lambda$55();

    private MainActivity$$Lambda$55() {
    }

    @Override
    public void accept(Object value) throws Exception {
        MainActivity._lambda$saveRouteToFile$71$MainActivity((Throwable) value);
    }
}
