/*
 * Accepts an int only when TrafficReportSettings.TrafficTrendOptions.forNumber maps it to a
 * constant, so 0 to 3 pass and every other number fails. TrafficTrendOptions.internalGetVerifier
 * hands out its single shared instance.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ProtoVerifier;

final class TrafficTrendOptionsVerifier implements ProtoVerifier {
    public static final ProtoVerifier INSTANCE = new TrafficTrendOptionsVerifier();

    private TrafficTrendOptionsVerifier() {
    }

    @Override // com.google.android.libraries.navigation.internal.afo.ProtoVerifier
    public final boolean isValidNumber(int number) {
        return TrafficReportSettings.TrafficTrendOptions.forNumber(number) != null;
    }
}
