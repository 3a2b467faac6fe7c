/*
 * Reports whether an int is a known LabelLocation number by checking that LabelLocation.forNumber
 * returns a constant, so only 0, 1 and 2 pass.
 */
package com.google.android.libraries.navigation.internal.places;

import com.google.android.libraries.navigation.internal.afo.ay;

final class LabelLocationVerifier implements ay {
    public static final ay INSTANCE = new LabelLocationVerifier();

    private LabelLocationVerifier() {
    }

    @Override // com.google.android.libraries.navigation.internal.afo.ay
    public final boolean a(int i) {
        return PlaceAnnotation.LabelLocation.forNumber(i) != null;
    }
}
