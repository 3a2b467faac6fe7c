/*
 * Holds one RouteWaypoint in the final field result, stored as passed, including null.
 */
package com.google.android.libraries.navigation.internal.routingsessions;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.ul.RouteWaypoint;

public final class ResultHolder implements SubclassMarker {
    public final RouteWaypoint result;

    public ResultHolder(RouteWaypoint routeWaypoint) {
        this.result = routeWaypoint;
    }
}
