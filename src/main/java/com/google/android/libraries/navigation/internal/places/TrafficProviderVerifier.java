/*
 * Reports whether an int names a TrafficProvider constant by checking forNumber for null, so 0 to
 * 4 and 16 pass while 5 to 15 fail.
 */
package com.google.android.libraries.navigation.internal.places;

import com.google.android.libraries.navigation.internal.afo.ay;

final class TrafficProviderVerifier implements ay {
    public static final ay INSTANCE = new TrafficProviderVerifier();

    private TrafficProviderVerifier() {
    }

    @Override // com.google.android.libraries.navigation.internal.afo.ay
    public final boolean a(int i) {
        return PlaceAnnotation.TrafficProvider.forNumber(i) != null;
    }
}
