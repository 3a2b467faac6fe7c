/*
 * Collects the four values of a waypoint feature position and builds one only when position,
 * fprint and imprecisionCircleInMeters have all been set. The two primitive fields have no null to
 * mark them as unset, so presentFlags records when their setters are called. A null position means
 * setPosition was never called, and imprecisionType may stay null.
 */
package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.geo.mapcore.api.model.LatLng;
import com.google.android.libraries.navigation.internal.routing2.SearchRequest2;

import java.util.Objects;

/** Builder for a {@link WaypointFeaturePosition}. */
final class WaypointFeaturePositionBuilder extends WaypointFeaturePositionBuilderBase {
    private LatLng position;
    private long fprint;
    private int imprecisionCircleInMeters;
    private SearchRequest2.ImprecisionType imprecisionType;
    // Bit 1: fprint set; bit 2: imprecisionCircleInMeters set.
    private byte presentFlags;

    @Override
    public final WaypointFeaturePositionBuilderBase setFprint(long fprint) {
        this.fprint = fprint;
        presentFlags |= 1;
        return this;
    }

    @Override
    public final WaypointFeaturePositionBuilderBase setImprecisionCircleInMeters(
            int imprecisionCircleInMeters) {
        this.imprecisionCircleInMeters = imprecisionCircleInMeters;
        presentFlags |= 2;
        return this;
    }

    @Override
    public final WaypointFeaturePositionBuilderBase setImprecisionType(
            SearchRequest2.ImprecisionType imprecisionType) {
        this.imprecisionType = imprecisionType;
        return this;
    }

    @Override
    public final WaypointFeaturePositionBuilderBase setPosition(LatLng position) {
        // A null position is rejected here, so at build time a null position can only mean the
        // setter was never called.
        Objects.requireNonNull(position, "Null position");
        this.position = position;
        return this;
    }

    @Override
    public final WaypointFeaturePositionBase build() {
        // The value 3 means both flag bits are set, that is, both primitive setters ran; calling a
        // setter again leaves its bit set.
        if (presentFlags == 3) {
            LatLng position = this.position;
            if (position != null) {
                return new WaypointFeaturePosition(
                        position, fprint, imprecisionCircleInMeters, imprecisionType, (byte) 0);
            }
        }
        // Lists each missing name in field order. For example, with only setPosition and setFprint
        // called, presentFlags is 1, so only imprecisionCircleInMeters is reported in the
        // IllegalStateException.
        StringBuilder builder = new StringBuilder();
        if (this.position == null) {
            builder.append(" position");
        }
        if ((presentFlags & 1) == 0) {
            builder.append(" fprint");
        }
        if ((presentFlags & 2) == 0) {
            builder.append(" imprecisionCircleInMeters");
        }
        throw new IllegalStateException(androidx.compose.foundation.b_2.b("Missing required properties:",
                String.valueOf(builder)));
    }

    public WaypointFeaturePositionBuilder() {}
}
