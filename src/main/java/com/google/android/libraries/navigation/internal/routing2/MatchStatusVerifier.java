/*
 * Accepts an int only when ChargingStationMatch.MatchStatus.forNumber resolves it, so 0 to 2 pass;
 * getVerifier returns the INSTANCE.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ay;

final class MatchStatusVerifier implements ay {
    public static final ay INSTANCE = new MatchStatusVerifier();
    @Override
    public final boolean a(int number) {
        return ChargingStationMatch.MatchStatus.forNumber(number) != null;
    }
    private MatchStatusVerifier() {}
}
