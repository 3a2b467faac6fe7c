package com.google.android.libraries.navigation.internal.routelocation;

import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.routing3.Route;
import com.google.android.libraries.navigation.internal.ul.DisplayOptions2;
import com.google.android.libraries.navigation.internal.ul.RoutePlan;

/**
 * Location and route information when on a route.
 */
public final class RouteLocation {
    public final DisplayOptions2 location;

    // Index used to narrow the route returned by getSegment(), or -1 for the whole route.
    private final int index;

    /**
     * The route plan this location refers to.
     */
    private final RoutePlan source;

    /**
     * Create a RouteState location.
     */
    public RouteLocation(RoutePlan source, DisplayOptions2 location, int index) {
        this.source = source;
        this.location = location;
        this.index = index;
    }

    /**
     * Returns the segment(s) of the route plan.
     */
    public RouteLeg getSegments() {
        return source.directionsStorage;
    }

    /**
     * Returns the route of the plan, narrowed to the index unless it is -1.
     */
    public Route getSegment() {
        // An index of -1 returns the plan's whole route; any other value is passed to forIndex.
        return (index == -1) ? source.routeKey : source.routeKey.forIndex(index);
    }

    /**
     * Create a route location without an index.
     */
    public static RouteLocation of(RoutePlan source, DisplayOptions2 location) {
        // Uses -1, so getSegment() returns the whole route.
        return new RouteLocation(source, location, -1);
    }

    public boolean isValid() {
        // Compared by reference, so only the RoutePlan.EMPTY instance itself makes a location
        // invalid.
        return source != RoutePlan.EMPTY;
    }
}
