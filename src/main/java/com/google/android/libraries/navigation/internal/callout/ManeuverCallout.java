/*
 * Describes a callout placed at a maneuver step: the superclass keeps route, step, text and ghost
 * flag, and a layout is derived from the text bounds. A static check classifies steps by maneuver
 * type.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.collections.ImmutableSet2;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverType;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg2;

public final class ManeuverCallout extends TransitRequest {
    /**
     * Only these two maneuver types count as pedestrian.
     */
    private static final ImmutableSet2<ManeuverType> pedestrianManeuverTypes = ImmutableSet2.of(
            ManeuverType.PEDESTRIAN_OVERPASS_UNDERPASS,
            ManeuverType.PEDESTRIAN_ACCESS_PATH);
    public final RouteFilter layout;

    public ManeuverCallout(RouteLeg routeData, RouteLeg2 step, Rect textBounds, String text, RouteLeg2 relevantStep, boolean ghostMode) {
        super(routeData, step, text, ghostMode);
        // The layout uses relevantStep, which may differ from the step given to the superclass.
        layout = RouteFilter.create(textBounds, routeData, relevantStep);
    }

    public static boolean isPedestrianManeuver(RouteLeg2 step) {
        // The step must not be null, since its maneuverType field is read directly.
        return pedestrianManeuverTypes.contains(step.maneuverType);
    }
}
