/*
 * RxJava Consumer holding an activity and a boolean copied at construction.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$50 implements Consumer {
    private final MainActivity activity;
    private final boolean flag;

    MainActivity$$Lambda$50(MainActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void accept(Object value) throws Exception {
        // Each value goes uncast, after that same flag, to _lambda$drawMapData2$64$MainActivity.
        this.activity._lambda$drawMapData2$64$MainActivity(this.flag, value);
    }
}
