/*
 * Accepts through a(int) only numbers that ClosureType.forNumber maps to a constant, 0 through 12;
 * any other int returns false.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ay;

final class ClosureTypeVerifier implements ay {
    public static final ay INSTANCE = new ClosureTypeVerifier();

    private ClosureTypeVerifier() {}

    @Override
    public final boolean a(int i) {
        return PoiStatusMessage.ClosureInfo.ClosureType.forNumber(i) != null;
    }
}
