/*
 * Mutable holder whose single public status field, a NoOpRouteWaypoint, stays null until it is
 * assigned.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.ul.NoOpRouteWaypoint;

public final class StatusEvent implements SubclassMarker {
    public NoOpRouteWaypoint status;
}
