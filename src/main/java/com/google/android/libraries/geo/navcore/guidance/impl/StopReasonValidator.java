/*
 * Checks whether an int is one of the reason numbers declared by StopEvent.StopReason; StopEvent
 * passes this instance in its schema info.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.protobuf.ColorResolver;

public final class StopReasonValidator implements ColorResolver {
    public static final StopReasonValidator INSTANCE = new StopReasonValidator();

    @Override
    public final boolean isValidReason(int i) {
        StopEvent.StopReason reason;
        // 0, 1 and 2 map to a constant and anything else maps to null, so 5 or -1 returns false; a
        // new StopReason number needs a branch here too.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    reason = null;
                } else {
                    reason = StopEvent.StopReason.ARRIVED_AT_WAYPOINT;
                }
            } else {
                reason = StopEvent.StopReason.CANCELLED_BY_USER;
            }
        }
        else 
        {
            reason = StopEvent.StopReason.UNKNOWN_REASON;
        }

        return reason != null;
    }
}
