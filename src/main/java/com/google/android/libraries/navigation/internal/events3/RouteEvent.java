/*
 * Carries one RouteLeg in a public final field named route, stored exactly as the constructor
 * receives it.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;

public final class RouteEvent implements SubclassMarker {
    public final RouteLeg route;

    public RouteEvent(RouteLeg route) {
        this.route = route;
    }
}
