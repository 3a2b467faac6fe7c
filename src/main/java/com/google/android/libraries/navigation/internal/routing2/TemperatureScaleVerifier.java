/*
 * Accepts an int only when TemperatureScale.forNumber resolves it, so 0, 1 and 2 pass and others
 * fail; TemperatureScale.getVerifier returns the INSTANCE.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ay;

final class TemperatureScaleVerifier implements ay {
    public static final ay INSTANCE = new TemperatureScaleVerifier();
    @Override
    public final boolean a(int number) {
        return ChargingStationMatch.TemperatureInfo.TemperatureScale.forNumber(number) != null;
    }
    private TemperatureScaleVerifier() {}
}
