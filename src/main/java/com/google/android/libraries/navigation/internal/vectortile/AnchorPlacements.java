/*
 * Turns the repeated anchor entries of a PlacementSpec, or the points of an AnchorConfig, into a
 * collection of AnchorPlacement values. Both overloads walk their entries in order and map each
 * entry's numeric tie point and justification to enum constants through forNumber. When a number
 * has no constant, they substitute a default. They add exactly one placement per entry to the
 * builder from dq.g() and return the builder's result.
 */
package com.google.android.libraries.navigation.internal.vectortile;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.anchors.AnchorConfig;
import com.google.android.libraries.navigation.internal.anchors.AnchorPoint;
import com.google.android.libraries.navigation.internal.mapdata.AnchorEntry;
import com.google.android.libraries.navigation.internal.polyline.CapStyle.Justification;
import com.google.android.libraries.navigation.internal.mapdata.Feature2;
import com.google.android.libraries.navigation.internal.mapdata.PlacementSpec;

/**
 * Helper methods for manipulating anchor placement objects.
 */
public final class AnchorPlacements {

    /**
     * Extract anchor placements from an anchor position message.
     */
    public static dq<AnchorPlacement> from(PlacementSpec placementSpec) {
        dq.b_2<AnchorPlacement> builder = dq.g();
        for (AnchorEntry anim : placementSpec.anchors) {
            // forNumber yields null for an unrecognised number. Such an entry falls back to
            // CENTER_LEFT_TO_CENTER_RIGHT instead of being dropped, so the output never skips an
            // input entry.
            Feature2.AnchorPosition tiePoint = Feature2.AnchorPosition.forNumber(anim.tiePoint);
            if (tiePoint == null) {
                tiePoint = Feature2.AnchorPosition.CENTER_LEFT_TO_CENTER_RIGHT;
            }

            // An unrecognised justification number becomes LEFT_JUSTIFY. It is handled
            // independently of the tie point, so an entry can take one default and keep its other
            // value.
            Justification justification = Justification.forNumber(anim.justification);
            if (justification == null) {
                justification = Justification.LEFT_JUSTIFY;
            }

            builder.a(AnchorPlacement.of(tiePoint, justification));
        }
        // An anchors list with no entries produces a result with no placements.
        return builder.a();
    }

    /**
     * Extract anchor placements from an anchor config.
     */
    public static dq<AnchorPlacement> from(AnchorConfig config) {
        dq.b_2<AnchorPlacement> builder = dq.g();
        // Uses the same conversion and the same two defaults as the PlacementSpec overload, but
        // reads the config's points. A change to one overload's defaults should be mirrored in the
        // other.
        for (AnchorPoint point : config.points) {
            Feature2.AnchorPosition tiePoint = Feature2.AnchorPosition.forNumber(point.tiePoint);
            if (tiePoint == null) {
                tiePoint = Feature2.AnchorPosition.CENTER_LEFT_TO_CENTER_RIGHT;
            }

            Justification justification = Justification.forNumber(point.justification);

            if (justification == null) {
                justification = Justification.LEFT_JUSTIFY;
            }

            builder.a(AnchorPlacement.of(tiePoint, justification));
        }
        return builder.a();
    }
}
