/*
 * Hands each emitted Boolean to MainActivity.onInitialCheck on the captured activity; the cast
 * fails for any value that is not a Boolean.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$71 implements Consumer {
    private final MainActivity arg$1;

    MainActivity$$Lambda$71(MainActivity mainActivity) {
        this.arg$1 = mainActivity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.arg$1.onInitialCheck((Boolean) obj);
    }
}
