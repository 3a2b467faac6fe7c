/*
 * Success Consumer for the delete call in MainActivity$26: passes the captured route, route list
 * and Firebase id, plus the emitted value, to onRouteDeleted.
 */
package com.eltavo.route_optimiser;

import com.eltavo.route_optimiser.model.Route;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

final class MainActivity$26$$Lambda$0 implements Consumer {
    private final MainActivity$26 arg$1;
    private final Route arg$2;
    private final ArrayList arg$3;
    private final String arg$4;

    MainActivity$26$$Lambda$0(MainActivity$26 mainActivity$26, Route route, ArrayList arrayList, String firebaseId) {
        this.arg$1 = mainActivity$26;
        this.arg$2 = route;
        this.arg$3 = arrayList;
        this.arg$4 = firebaseId;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The emitted value goes through uncast because onRouteDeleted takes an Object and never
        // reads it.
        this.arg$1.onRouteDeleted(this.arg$2, this.arg$3, this.arg$4, obj);
    }
}
