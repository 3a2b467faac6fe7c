/*
 * Success Consumer that casts each emitted value to Route and hands it to
 * MainActivity.onRouteLoaded on the captured activity instance.
 */
package com.eltavo.route_optimiser;

import com.eltavo.route_optimiser.model.Route;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$66 implements Consumer {
    private final MainActivity arg$1;

    MainActivity$$Lambda$66(MainActivity mainActivity) {
        this.arg$1 = mainActivity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.arg$1.onRouteLoaded((Route) obj);
    }
}
