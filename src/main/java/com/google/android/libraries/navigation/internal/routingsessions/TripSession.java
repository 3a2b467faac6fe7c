/*
 * Session subtype pairing a NavigationSession with one RouteLeg trip; the trip is stored as given
 * and the session is held by SessionBase.
 */
package com.google.android.libraries.navigation.internal.routingsessions;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.navsession.NavigationSession;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;

public final class TripSession extends SessionBase implements SubclassMarker {
    public final RouteLeg trip;

    public TripSession(NavigationSession session, RouteLeg trip) {
        super(session);
        this.trip = trip;
    }
}
