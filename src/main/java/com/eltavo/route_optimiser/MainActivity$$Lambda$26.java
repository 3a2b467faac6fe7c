/*
 * Stateless error Consumer used through its single $instance; each Throwable is handed to the
 * static _lambda$showFeedbackDialog$38$MainActivity.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$26 implements Consumer {
    static final Consumer $instance = new MainActivity$$Lambda$26();

    private MainActivity$$Lambda$26() {
    }

    @Override
    public void accept(Object value) throws Exception {
        MainActivity._lambda$showFeedbackDialog$38$MainActivity((Throwable) value);
    }
}
