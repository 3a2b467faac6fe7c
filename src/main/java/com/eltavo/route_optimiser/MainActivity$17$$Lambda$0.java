/*
 * Success Consumer for the save call in MainActivity$17: casts each emitted value to Route and
 * passes it to onRouteSaved, which does not use the route itself.
 */
package com.eltavo.route_optimiser;

import com.eltavo.route_optimiser.model.Route;

import io.reactivex.functions.Consumer;

final class MainActivity$17$$Lambda$0 implements Consumer {
    private final MainActivity$17 arg$1;

    MainActivity$17$$Lambda$0(MainActivity$17 mainActivity$17) {
        this.arg$1 = mainActivity$17;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.arg$1.onRouteSaved((Route) obj);
    }
}
