/*
 * Plain holder for one Waypoint2; unlike most types alongside it, it does not implement
 * SubclassMarker.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.routing3.Waypoint2;

public final class WaypointHolder {
    public final Waypoint2 waypoint;

    public WaypointHolder(Waypoint2 waypoint) {
        this.waypoint = waypoint;
    }
}
