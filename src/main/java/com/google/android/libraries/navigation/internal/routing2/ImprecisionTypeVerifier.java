/*
 * Accepts an int only when SearchRequest2.ImprecisionType.forNumber resolves it, so just 0 and 1
 * pass; getVerifier returns the INSTANCE.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afo.ay;

final class ImprecisionTypeVerifier implements ay {
    public static final ay INSTANCE = new ImprecisionTypeVerifier();
    @Override
    public final boolean a(int number) {
        return SearchRequest2.ImprecisionType.forNumber(number) != null;
    }
    private ImprecisionTypeVerifier() {}
}
