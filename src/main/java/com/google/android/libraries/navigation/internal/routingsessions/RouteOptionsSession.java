/*
 * Session subtype carrying the option flags allowReroute, silent and forceRefresh alongside the
 * NavigationSession held by SessionBase.
 */
package com.google.android.libraries.navigation.internal.routingsessions;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.navsession.NavigationSession;

public final class RouteOptionsSession extends SessionBase implements SubclassMarker {
    public final boolean allowReroute;
    public final boolean forceRefresh;
    public final boolean silent;

    /**
     * The arguments come in the order allowReroute, silent, forceRefresh; swapping the last two
     * would go unnoticed by the compiler.
     */
    public RouteOptionsSession(NavigationSession session, boolean allowReroute, boolean silent, boolean forceRefresh) {
        super(session);
        this.allowReroute = allowReroute;
        this.silent = silent;
        this.forceRefresh = forceRefresh;
    }
}
