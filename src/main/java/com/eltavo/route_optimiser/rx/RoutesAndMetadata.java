/*
 * Bundles a list of Routes with the Firestore QuerySnapshot passed alongside it, so both can be
 * handed on as one value. The constructor stores the given references and the getters return them
 * without copying.
 */
package com.eltavo.route_optimiser.rx;

import com.google.firebase.firestore.QuerySnapshot;
import com.eltavo.route_optimiser.model.Route;

import java.util.ArrayList;

public class RoutesAndMetadata {

    private ArrayList<Route> routes;
    private QuerySnapshot metadata;

    public RoutesAndMetadata(ArrayList<Route> routes, QuerySnapshot metadata) {
        this.routes = routes;
        this.metadata = metadata;
    }

    public QuerySnapshot getMetadata() {
        return metadata;
    }

    public ArrayList<Route> getRoutes() {
        return routes;
    }
}
