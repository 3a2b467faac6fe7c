/*
 * Singleton check used by RequeryResult.verifier(): it accepts 1, 2 and 3, the numbers
 * RequeryResult.fromNumber maps, and rejects every other int, 0 included.
 */
package com.google.android.libraries.navigation.internal.routing2;

final class RequeryResultVerifier implements com.google.android.libraries.navigation.internal.afo.ay {
    public static final com.google.android.libraries.navigation.internal.afo.ay INSTANCE = new RequeryResultVerifier();

    private RequeryResultVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return RestrictionCheckResult.RequeryResult.fromNumber(i) != null;
    }
}
