/*
 * Shared stateless error Consumer for the save subscription in MainActivity$16; it forwards each
 * Throwable to MainActivity$16.logInputError.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$16$$Lambda$1 implements Consumer {
    static final Consumer $instance = new MainActivity$16$$Lambda$1();

    private MainActivity$16$$Lambda$1() {
    }

    @Override
    public void accept(Object obj) throws Exception {
        MainActivity$16.logInputError((Throwable) obj);
    }
}
