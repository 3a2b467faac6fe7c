/*
 * Holds one Route together with a Firestore SnapshotMetadata in a single object. Both are set once
 * through the constructor and read back through two getters, and the fields are package-visible.
 */
package com.eltavo.route_optimiser.rx;

import com.google.firebase.firestore.SnapshotMetadata;
import com.eltavo.route_optimiser.model.Route;

public class RouteAndMetadata {

    Route route;
    SnapshotMetadata metadata;

    public RouteAndMetadata(Route route, SnapshotMetadata metadata) {
        this.route = route;
        this.metadata = metadata;
    }

    public SnapshotMetadata getMetadata() {
        return metadata;
    }

    public Route getRoute() {
        return route;
    }
}
