/*
 * Accepts an int exactly when BetaCode.fromCode maps it to a constant; the private constructor
 * makes INSTANCE the single shared object.
 */
package com.google.android.libraries.navigation.internal.diagnostics;

import com.google.android.libraries.navigation.internal.afo.ay;

final class BetaCodeVerifier implements ay{
    public static final ay INSTANCE = new BetaCodeVerifier();
    private BetaCodeVerifier() { }
    
    @Override
    final public boolean a(int number) {
        return BetaCode.fromCode(number) != null;
    }

    
}
