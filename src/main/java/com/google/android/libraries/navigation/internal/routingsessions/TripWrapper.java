/*
 * Wraps one RouteLeg in a final field, like TripSession but without a NavigationSession.
 */
package com.google.android.libraries.navigation.internal.routingsessions;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;

public final class TripWrapper implements SubclassMarker {
    public final RouteLeg trip;

    public TripWrapper(RouteLeg trip) {
        this.trip = trip;
    }
}
