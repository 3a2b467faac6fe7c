/*
 * Consumer of Boolean results that calls MainActivity.onActiveCheck with the flag and Long fixed
 * at construction, followed by the emitted Boolean.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$70 implements Consumer {
    private final MainActivity arg$1;
    private final boolean arg$2;
    /**
     * A boxed Long, so it can hold null; it is passed on exactly as captured.
     */
    private final Long arg$3;

    MainActivity$$Lambda$70(MainActivity mainActivity, boolean flag, Long value) {
        this.arg$1 = mainActivity;
        this.arg$2 = flag;
        this.arg$3 = value;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.arg$1.onActiveCheck(this.arg$2, this.arg$3, (Boolean) obj);
    }
}
