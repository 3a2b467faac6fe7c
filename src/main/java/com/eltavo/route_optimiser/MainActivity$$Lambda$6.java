/*
 * Forwards each emitted value to MainActivity.onStartingAppStep as an Integer; a value of any
 * other type fails the cast with ClassCastException.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$6 implements Consumer {
    private final MainActivity arg$1;

    MainActivity$$Lambda$6(MainActivity mainActivity) {
        this.arg$1 = mainActivity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.arg$1.onStartingAppStep((Integer) obj);
    }
}
