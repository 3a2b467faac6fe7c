/*
 * Session subtype pairing a NavigationSession with the TrafficInfo given at construction; both are
 * stored as passed, with no null checks.
 */
package com.google.android.libraries.navigation.internal.routingsessions;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.navsession.NavigationSession;
import com.google.android.libraries.navigation.internal.traffic.TrafficInfo;

public final class TrafficSession extends SessionBase implements SubclassMarker {
    public final TrafficInfo traffic;

    public TrafficSession(NavigationSession session, TrafficInfo traffic) {
        super(session);
        this.traffic = traffic;
    }
}
