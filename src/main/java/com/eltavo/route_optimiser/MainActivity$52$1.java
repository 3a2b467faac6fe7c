/*
 * Gson TypeToken subclass that exists to carry the Route type, and holds a reference to its
 * enclosing MainActivity$52.
 */
package com.eltavo.route_optimiser;

import com.google.gson.reflect.TypeToken;
import com.eltavo.route_optimiser.model.Route;

class MainActivity$52$1 extends TypeToken<Route> {
    final MainActivity$52 this$1;

    MainActivity$52$1(MainActivity$52 outer) {
        this.this$1 = outer;
    }
}
