/*
 * Singleton check used by BadgeType.verifier(): it accepts an int just when
 * Badge.BadgeType.fromNumber knows it, so 0 and 1 pass and, for example, 2 fails.
 */
package com.google.android.libraries.navigation.internal.routing2;

final class BadgeTypeVerifier implements com.google.android.libraries.navigation.internal.afo.ay {
    public static final com.google.android.libraries.navigation.internal.afo.ay INSTANCE = new BadgeTypeVerifier();

    private BadgeTypeVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return Badge.BadgeType.fromNumber(i) != null;
    }
}
