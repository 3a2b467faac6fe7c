/*
 * Adapts an RxJava Consumer to MainActivity.onDelayedResult, passing the flag captured at
 * construction together with each emitted value cast to Long.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$59 implements Consumer {
    private final MainActivity arg$1;
    private final boolean arg$2;

    MainActivity$$Lambda$59(MainActivity mainActivity, boolean flag) {
        this.arg$1 = mainActivity;
        this.arg$2 = flag;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.arg$1.onDelayedResult(this.arg$2, (Long) obj);
    }
}
