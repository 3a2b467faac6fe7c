/*
 * Accepts an int exactly when AlphaCode.fromCode returns non-null for it; the private constructor
 * leaves INSTANCE as the only object.
 */
package com.google.android.libraries.navigation.internal.diagnostics;

import com.google.android.libraries.navigation.internal.afo.ay;

final class AlphaCodeVerifier implements ay{
    public static final ay INSTANCE = new AlphaCodeVerifier();
    private AlphaCodeVerifier() { }
    
    @Override
    final public boolean a(int number) {
        return AlphaCode.fromCode(number) != null;
    }

    
}
