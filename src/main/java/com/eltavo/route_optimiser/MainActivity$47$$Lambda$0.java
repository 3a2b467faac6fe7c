/*
 * Consumer that passes each emitted Boolean to _lambda$onMapReady$0$MainActivity$47 on its
 * callback, together with the route unique id captured when it was built.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$47$$Lambda$0 implements Consumer {
    private final MainActivity$47 callback;
    private final String routeUniqueId;

    MainActivity$47$$Lambda$0(MainActivity$47 callback, String routeUniqueId) {
        this.callback = callback;
        this.routeUniqueId = routeUniqueId;
    }

    public void accept(Object obj) throws Exception {
        this.callback._lambda$onMapReady$0$MainActivity$47(this.routeUniqueId, (Boolean) obj);
    }
}
