/*
 * Stateless error Consumer, reused through $instance, that forwards each Throwable to
 * MainActivity$33.logDropOffError.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$33$$Lambda$7 implements Consumer {
    static final Consumer $instance = new MainActivity$33$$Lambda$7();

    private MainActivity$33$$Lambda$7() {
    }

    @Override
    public void accept(Object obj) throws Exception {
        MainActivity$33.logDropOffError((Throwable) obj);
    }
}
