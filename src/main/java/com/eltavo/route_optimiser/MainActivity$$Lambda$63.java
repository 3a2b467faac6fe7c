/*
 * Function that maps each Throwable to whatever MainActivity.onRouteError returns for it; apply
 * adds no logic of its own.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Function;

final class MainActivity$$Lambda$63 implements Function {
    private final MainActivity arg$1;

    MainActivity$$Lambda$63(MainActivity mainActivity) {
        this.arg$1 = mainActivity;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.arg$1.onRouteError((Throwable) obj);
    }
}
