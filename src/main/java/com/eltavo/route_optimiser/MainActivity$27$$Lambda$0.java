/*
 * Consumer that casts each emitted value to Route and passes it to MainActivity$27.onRouteDeleted
 * on the captured instance.
 */
package com.eltavo.route_optimiser;

import com.eltavo.route_optimiser.model.Route;

import io.reactivex.functions.Consumer;

final class MainActivity$27$$Lambda$0 implements Consumer {
    private final MainActivity$27 arg$1;

    MainActivity$27$$Lambda$0(MainActivity$27 mainActivity$27) {
        this.arg$1 = mainActivity$27;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.arg$1.onRouteDeleted((Route) obj);
    }
}
