/*
 * Bundles a priority level, an alternate flag and a RouteLeg trip, all fixed at construction.
 */
package com.google.android.libraries.navigation.internal.routingsessions;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;

public final class RerouteParams implements SubclassMarker {
    public final boolean alternate;
    public final int priority;
    public final RouteLeg trip;

    /** Values for the priority field. */
    public static final class Priority2 {
        public static final int LOW;
        public static final int MEDIUM;
        public static final int HIGH;
        private static final int[] VALUES;

        static {
            // The levels run 1, 2, 3 from LOW to HIGH.
            LOW = 1;
            MEDIUM = 2;
            HIGH = 3;
            // Runs after the three constants are assigned, so the array holds 1, 2, 3 and not
            // zeros.
            VALUES = values();
        }

        private static int[] values() {
            return new int[]{LOW, MEDIUM, HIGH};
        }
    }

    /**
     * priority is not checked against Priority2, so any int is stored.
     */
    public RerouteParams(int priority, boolean alternate, RouteLeg trip) {
        this.priority = priority;
        this.alternate = alternate;
        this.trip = trip;
    }
}
