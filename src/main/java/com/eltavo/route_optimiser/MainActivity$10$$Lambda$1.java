/*
 * Error Consumer for the createDocument subscription in MainActivity$10; the single $instance
 * forwards each Throwable to MainActivity$10.logRunError.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$10$$Lambda$1 implements Consumer {
    static final Consumer $instance = new MainActivity$10$$Lambda$1();

    private MainActivity$10$$Lambda$1() {
    }

    @Override
    public void accept(Object obj) throws Exception {
        MainActivity$10.logRunError((Throwable) obj);
    }
}
