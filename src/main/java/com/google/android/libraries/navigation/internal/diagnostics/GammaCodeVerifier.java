/*
 * Reports true for an int only if GammaCode.fromCode returns non-null; callers share INSTANCE
 * because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.diagnostics;

import com.google.android.libraries.navigation.internal.afo.ay;

final class GammaCodeVerifier implements ay{
    public static final ay INSTANCE = new GammaCodeVerifier();
    private GammaCodeVerifier() { }
    
    @Override
    final public boolean a(int number) {
        return GammaCode.fromCode(number) != null;
    }

    
}
