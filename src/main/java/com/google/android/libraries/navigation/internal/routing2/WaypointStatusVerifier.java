/*
 * Accepts an int only when ChargingStationMatch.WaypointStatus.forNumber resolves it, so 0 to 4
 * pass; getVerifier returns the shared INSTANCE.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ay;

final class WaypointStatusVerifier implements ay {
    public static final ay INSTANCE = new WaypointStatusVerifier();
    @Override
    public final boolean a(int number) {
        return ChargingStationMatch.WaypointStatus.forNumber(number) != null;
    }
    private WaypointStatusVerifier() {}
}
