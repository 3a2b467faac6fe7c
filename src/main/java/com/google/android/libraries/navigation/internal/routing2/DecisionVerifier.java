/*
 * Singleton check used by Decision.verifier(): it passes 1, 2 and 3, the numbers
 * Decision.fromNumber maps, and fails every other int, 0 included.
 */
package com.google.android.libraries.navigation.internal.routing2;

final class DecisionVerifier implements com.google.android.libraries.navigation.internal.afo.ay {
    public static final com.google.android.libraries.navigation.internal.afo.ay INSTANCE = new DecisionVerifier();

    private DecisionVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return RestrictionCheckResult.RestrictionDetail.Decision.fromNumber(i) != null;
    }
}
