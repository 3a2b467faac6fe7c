/*
 * Stateless error Consumer, reused through $instance, that passes each emitted Throwable to the
 * static MainActivity.logLoadError.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$67 implements Consumer {
    static final Consumer $instance = new MainActivity$$Lambda$67();

    private MainActivity$$Lambda$67() {
    }

    @Override
    public void accept(Object obj) throws Exception {
        MainActivity.logLoadError((Throwable) obj);
    }
}
