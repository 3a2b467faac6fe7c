/*
 * Consumer of String values that calls MainActivity.onNamedError with the Throwable captured at
 * construction, so that one error is paired with each emitted string.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$64 implements Consumer {
    private final MainActivity arg$1;
    private final Throwable arg$2;

    MainActivity$$Lambda$64(MainActivity mainActivity, Throwable throwable) {
        this.arg$1 = mainActivity;
        this.arg$2 = throwable;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.arg$1.onNamedError(this.arg$2, (String) obj);
    }
}
