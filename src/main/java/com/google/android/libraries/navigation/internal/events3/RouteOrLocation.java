/*
 * Holds at most one of a RouteResult or a LocationResult2 and is built only through fromRoute,
 * fromLocation or empty. Callers test hasRoute, hasLocation or isPresent before using a getter,
 * because each getter passes its field through Checks.checkNotNull.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.annotations.Inheritable;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.prompts.BaseResult;
import com.google.android.libraries.navigation.internal.prompts.LocationResult2;
import com.google.android.libraries.navigation.internal.prompts.RouteResult;

@Deprecated
@Inheritable
public class RouteOrLocation implements SubclassMarker {
    private final LocationResult2 location;
    private final RouteResult route;

    private RouteOrLocation(RouteResult route, LocationResult2 location) {
        // The check requires at least one argument to be null, so a route and a location never
        // coexist in one instance.
        Checks.checkArgument(route == null || location == null);
        this.route = route;
        this.location = location;
    }

    public static RouteOrLocation fromLocation(LocationResult2 location) {
        return new RouteOrLocation(null, location);
    }

    public final BaseResult getResult() {
        // Picks the route when one is present and the location otherwise; on an empty instance the
        // location is null, and that null goes to checkNotNull.
        return Checks.checkNotNull(hasRoute() ? this.route : this.location);
    }

    public static RouteOrLocation fromRoute(RouteResult route) {
        return new RouteOrLocation(route, null);
    }

    /**
     * Both fields are null here: isPresent returns false, and getResult, getRoute and getLocation
     * each pass a null to checkNotNull.
     */
    public static RouteOrLocation empty() {
        return new RouteOrLocation(null, null);
    }

    public final LocationResult2 getLocation() {
        return Checks.checkNotNull(this.location);
    }

    public final RouteResult getRoute() {
        return Checks.checkNotNull(this.route);
    }

    public final boolean hasLocation() {
        return this.location != null;
    }

    public final boolean hasRoute() {
        return this.route != null;
    }

    public final boolean isPresent() {
        return hasLocation() || hasRoute();
    }
}
