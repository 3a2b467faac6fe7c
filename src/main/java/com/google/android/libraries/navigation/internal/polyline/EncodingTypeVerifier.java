/*
 * Accepts an int exactly when EncodingType.forNumber maps it to a constant, so 0 to 3 pass and 4
 * fails.
 */
package com.google.android.libraries.navigation.internal.polyline;

import com.google.android.libraries.navigation.internal.afo.ay;

final class EncodingTypeVerifier implements ay {
    public static final ay INSTANCE = new EncodingTypeVerifier();

    private EncodingTypeVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return EncodingType.forNumber(i) != null;
    }
}
