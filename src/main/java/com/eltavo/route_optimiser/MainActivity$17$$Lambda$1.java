/*
 * Stateless error Consumer, shared via $instance, forwarding each Throwable to
 * MainActivity$17.logInputError for Crashlytics reporting.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$17$$Lambda$1 implements Consumer {
    static final Consumer $instance = new MainActivity$17$$Lambda$1();

    private MainActivity$17$$Lambda$1() {
    }

    @Override
    public void accept(Object obj) throws Exception {
        MainActivity$17.logInputError((Throwable) obj);
    }
}
