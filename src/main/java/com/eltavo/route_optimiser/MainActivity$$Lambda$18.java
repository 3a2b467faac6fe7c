/*
 * Stateless error Consumer used through its single $instance; each Throwable goes to the static
 * _lambda$updateDrawer$25$MainActivity.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$18 implements Consumer {
    static final Consumer $instance = new MainActivity$$Lambda$18();

    private MainActivity$$Lambda$18() {
    }

    @Override
    public void accept(Object value) throws Exception {
        MainActivity._lambda$updateDrawer$25$MainActivity((Throwable) value);
    }
}
