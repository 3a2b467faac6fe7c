/*
 * Holds an immutable waypoint feature position: a LatLng, a long fprint, an imprecision radius in
 * meters and an imprecision type that may be null. WaypointFeaturePositionBuilder creates
 * instances through the public constructor after checking the required fields. equals, hashCode
 * and toString treat all four fields as the value.
 */
package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.geo.mapcore.api.model.LatLng;
import com.google.android.libraries.navigation.internal.routing2.SearchRequest2;

/** Value class for a WaypointFeaturePosition. */
final class WaypointFeaturePosition extends WaypointFeaturePositionBase {
    private final LatLng position;
    private final long fprint;
    private final int imprecisionCircleInMeters;
    private final SearchRequest2.ImprecisionType imprecisionType;

    /**
     * There is no null check on position, yet equals and hashCode call methods on it, so callers
     * must supply one, as the builder does.
     */
    private WaypointFeaturePosition(LatLng position, long fprint, int imprecisionCircleInMeters,
            SearchRequest2.ImprecisionType imprecisionType) {
        this.position = position;
        this.fprint = fprint;
        this.imprecisionCircleInMeters = imprecisionCircleInMeters;
        this.imprecisionType = imprecisionType;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any WaypointFeaturePositionBase through its getters, so equality does
        // not depend on the concrete class.
        if (o instanceof WaypointFeaturePositionBase) {
            WaypointFeaturePositionBase that = (WaypointFeaturePositionBase) o;
            if (position.equals(that.getPosition()) && fprint == that.getFprint()
                    && imprecisionCircleInMeters == that.getImprecisionCircleInMeters()) {
                SearchRequest2.ImprecisionType imprecisionType = this.imprecisionType;
                if (imprecisionType == null ? that.getImprecisionType() == null
                        : imprecisionType.equals(that.getImprecisionType())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = (position.hashCode() ^ 0xf4243) * 1000003;
        long fprint = this.fprint;
        // The long fprint is folded to an int by XORing its high and low halves. For example,
        // fprint 0x100000002 gives 1 ^ 2 = 3 before mixing.
        int result1 = ((result ^ (int) (fprint ^ fprint >>> 32)) * 1000003 ^ imprecisionCircleInMeters)
                * 1000003;
        SearchRequest2.ImprecisionType imprecisionType = this.imprecisionType;
        return result1 ^ (imprecisionType == null ? 0 : imprecisionType.hashCode());
    }

    /**
     * The byte argument is ignored; it only gives this public constructor a signature distinct
     * from the private one.
     */
    public WaypointFeaturePosition(LatLng position, long fprint, int imprecisionCircleInMeters,
            SearchRequest2.ImprecisionType imprecisionType, byte unused) {
        this(position, fprint, imprecisionCircleInMeters, imprecisionType);
    }

    @Override
    public final int getImprecisionCircleInMeters() {
        return imprecisionCircleInMeters;
    }

    @Override
    public final long getFprint() {
        return fprint;
    }

    @Override
    public final LatLng getPosition() {
        return position;
    }

    @Override
    public final SearchRequest2.ImprecisionType getImprecisionType() {
        return imprecisionType;
    }

    @Override
    public final String toString() {
        // String concatenation prints a null imprecisionType as "null".
        return "WaypointFeaturePosition{position=" + position + ", fprint=" + fprint
                + ", imprecisionCircleInMeters=" + imprecisionCircleInMeters
                + ", imprecisionType=" + imprecisionType + "}";
    }
}
