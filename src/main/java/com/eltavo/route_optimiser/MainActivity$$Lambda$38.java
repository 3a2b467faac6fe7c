/*
 * Stateless error Consumer used through its single $instance; each Throwable is handed to the
 * static _lambda$loadFirebaseRoute$50$MainActivity.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$38 implements Consumer {
    static final Consumer $instance = new MainActivity$$Lambda$38();

    private MainActivity$$Lambda$38() {
    }

    @Override
    public void accept(Object value) throws Exception {
        MainActivity._lambda$loadFirebaseRoute$50$MainActivity((Throwable) value);
    }
}
