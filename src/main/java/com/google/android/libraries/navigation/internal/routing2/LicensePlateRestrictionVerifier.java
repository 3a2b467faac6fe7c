/*
 * Singleton check used by LicensePlateRestriction.verifier(): any int from 0 through 18 has a
 * constant in fromNumber and passes, while 19 or any negative number fails.
 */
package com.google.android.libraries.navigation.internal.routing2;

final class LicensePlateRestrictionVerifier implements com.google.android.libraries.navigation.internal.afo.ay {
    public static final com.google.android.libraries.navigation.internal.afo.ay INSTANCE = new LicensePlateRestrictionVerifier();

    private LicensePlateRestrictionVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return LicensePlateRestrictions.LicensePlateRestriction.fromNumber(i) != null;
    }
}
