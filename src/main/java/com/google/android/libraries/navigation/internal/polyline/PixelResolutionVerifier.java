/*
 * Reports whether PixelResolution.forNumber knows an int, so 0 through 21 pass and any other
 * number, such as 22, fails.
 */
package com.google.android.libraries.navigation.internal.polyline;

import com.google.android.libraries.navigation.internal.afo.ay;

final class PixelResolutionVerifier implements ay {
    public static final ay INSTANCE = new PixelResolutionVerifier();

    private PixelResolutionVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return PixelResolution.forNumber(i) != null;
    }
}
