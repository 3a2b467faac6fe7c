/*
 * Orders routes so that the one whose Firebase ID equals the active ID sorts before the others;
 * every other pair compares as equal.
 */
package com.eltavo.route_optimiser;

import com.eltavo.route_optimiser.model.Route;

import java.util.Comparator;

public class RouteComparator implements Comparator<Route> {
    String activeId;

    public RouteComparator(String activeId) {
        this.activeId = activeId;
    }

    @Override
    public int compare(Route routeOne, Route routeTwo) {
        // With activeId "A", comparing A to B returns -1 and B to A returns 1, so A moves to the
        // front.
        if (routeOne.getFirebaseId().equals(activeId)) {
            return -1;
        }

        if (routeTwo.getFirebaseId().equals(activeId)) {
            return 1;
        }

        return 0;
    }
}
