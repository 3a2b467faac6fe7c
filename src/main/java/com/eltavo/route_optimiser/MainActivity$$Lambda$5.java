package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$5 implements Consumer {
    /**
     * Stateless error handler for checkStopUsage, kept as one shared instance.
     */
    static final Consumer $instance = new MainActivity$$Lambda$5();

    private MainActivity$$Lambda$5() {
    }

    @Override
    public void accept(Object value) throws Exception {
        MainActivity._lambda$checkStopUsage$10$MainActivity((Throwable) value);
    }
}
