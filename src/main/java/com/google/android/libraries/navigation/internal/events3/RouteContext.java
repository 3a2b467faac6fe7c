/*
 * Mutable holder with two public non-final fields, a Route and a RestrictionLocation, both null
 * until a caller assigns them.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.routing2.RestrictionLocation;
import com.google.android.libraries.navigation.internal.routing3.Route;

public final class RouteContext implements SubclassMarker {
    public Route route;
    public RestrictionLocation tripInfo;
}
