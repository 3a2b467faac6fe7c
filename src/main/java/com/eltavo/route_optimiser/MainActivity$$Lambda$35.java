/*
 * Error Consumer that, unlike the shared static handlers, is bound to one activity and forwards
 * each Throwable to its _lambda$closeSearch$47$MainActivity.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$35 implements Consumer {
    private final MainActivity activity;

    MainActivity$$Lambda$35(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) throws Exception {
        this.activity._lambda$closeSearch$47$MainActivity((Throwable) value);
    }
}
