/*
 * Stateless shared error Consumer that hands each value to MainActivity$26.logDeleteError, which
 * casts it to Throwable.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$26$$Lambda$1 implements Consumer {
    static final Consumer $instance = new MainActivity$26$$Lambda$1();

    private MainActivity$26$$Lambda$1() {
    }

    @Override
    public void accept(Object obj) throws Exception {
        MainActivity$26.logDeleteError(obj);
    }
}
