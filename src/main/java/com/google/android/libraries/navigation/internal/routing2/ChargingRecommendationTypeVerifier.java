/*
 * Tells whether an int is a known ChargingRecommendationType number by checking forNumber for
 * null. For example, 0 to 3 give true and 7 gives false.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ay;

final class ChargingRecommendationTypeVerifier implements ay {
    public static final ay INSTANCE = new ChargingRecommendationTypeVerifier();

    private ChargingRecommendationTypeVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return ChargingRecommendation.ChargingRecommendationType.forNumber(i) != null;
    }
}
