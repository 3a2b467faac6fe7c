/*
 * RxJava Consumer that casts each emitted value to ArrayList and hands it to the held activity's
 * _lambda$updateDrawer$24$MainActivity, discarding any result.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

final class MainActivity$$Lambda$17 implements Consumer {
    private final MainActivity activity;

    MainActivity$$Lambda$17(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) throws Exception {
        this.activity._lambda$updateDrawer$24$MainActivity((ArrayList) value);
    }
}
