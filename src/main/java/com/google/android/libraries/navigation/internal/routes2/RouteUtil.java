/*
 * Helpers over Waypoint2: counting flagged entries in a list to test the unflagged count, and
 * rebuilding a waypoint with optionalField set to null.
 */
package com.google.android.libraries.navigation.internal.routes2;

import com.google.android.libraries.navigation.internal.routing3.Waypoint2;

import java.util.List;

public final class RouteUtil {
    private static int countFlagged(List<Waypoint2> list) {
        int count = 0;
        for (Waypoint2 next : list) {
            if (next.flagged) {
                count++;
            }
        }
        return count;
    }

    /**
     * Example: five waypoints with two flagged leave three unflagged, so true; four with two
     * flagged leave two, so false; an empty list gives false.
     */
    public static boolean hasMoreThanTwoUnflagged(List<Waypoint2> list) {
        return (list.size() - countFlagged(list)) > 2;
    }

    public static Waypoint2 clearOptionalField(Waypoint2 waypoint2) {
        Waypoint2.Builder toBuilder = waypoint2.toBuilder();
        toBuilder.optionalField = null;
        return toBuilder.build();
    }
}
