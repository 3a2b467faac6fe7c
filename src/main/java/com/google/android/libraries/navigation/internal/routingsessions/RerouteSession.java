/*
 * Session subtype recording a RerouteReason and a Viewport on top of the NavigationSession in
 * SessionBase.
 */
package com.google.android.libraries.navigation.internal.routingsessions;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.navsession.NavigationSession;
import com.google.android.libraries.navigation.internal.traffic.TrafficInfo;
import com.google.android.libraries.navigation.internal.viewport.Viewport;

public final class RerouteSession extends SessionBase implements SubclassMarker {
    public final RerouteReason reason;
    public final Viewport viewport;

    public enum RerouteReason {
        NEW_OR_REROUTE,
        ALTERNATE,
        SILENT_REROUTE
    }

    /**
     * Only viewport and reason are kept besides the session.
     */
    public RerouteSession(NavigationSession session, Viewport viewport, TrafficInfo traffic, RerouteReason reason) {
        super(session);
        this.viewport = viewport;
        this.reason = reason;
    }
}
