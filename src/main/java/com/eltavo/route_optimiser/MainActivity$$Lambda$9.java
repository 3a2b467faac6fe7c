/*
 * Stateless error Consumer, reused through $instance, that passes each Throwable to the static
 * MainActivity.logActiveRouteError.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$9 implements Consumer {
    static final Consumer $instance = new MainActivity$$Lambda$9();

    private MainActivity$$Lambda$9() {
    }

    @Override
    public void accept(Object obj) throws Exception {
        MainActivity.logActiveRouteError((Throwable) obj);
    }
}
