/*
 * Accepts an integer only when FeatureKind.forNumber maps it to a constant, so 0 to 7 pass and any
 * other value fails; a single instance is shared through INSTANCE.
 */
package com.google.android.libraries.navigation.internal.places;

import com.google.android.libraries.navigation.internal.afo.ay;

final class FeatureKindVerifier implements ay {
    public static final ay INSTANCE;

    private FeatureKindVerifier() {
    }

    @Override
    public final boolean a(final int n) {
        return FeatureDescriptor.FeatureKind.forNumber(n) != null;
    }

    static {
        INSTANCE = new FeatureKindVerifier();
    }
}
