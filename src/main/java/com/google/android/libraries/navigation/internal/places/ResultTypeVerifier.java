/*
 * Reports whether an int names a ResultType constant by checking forNumber for null, so 35 passes
 * while 7 and 8 fail.
 */
package com.google.android.libraries.navigation.internal.places;

import com.google.android.libraries.navigation.internal.afo.ay;

final class ResultTypeVerifier implements ay {
    public static final ay INSTANCE = new ResultTypeVerifier();

    private ResultTypeVerifier() {
    }

    @Override // com.google.android.libraries.navigation.internal.afo.ay
    public final boolean a(int i) {
        return PlaceAnnotation.ResultType.forNumber(i) != null;
    }
}
