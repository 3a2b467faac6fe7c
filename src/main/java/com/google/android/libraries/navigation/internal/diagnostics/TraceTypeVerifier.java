/*
 * Shared singleton check that accepts an int exactly when TraceType.forNumber maps it to a
 * constant: a(5) is true and a(6) false.
 */
package com.google.android.libraries.navigation.internal.diagnostics;

import com.google.android.libraries.navigation.internal.message.ay;

final class TraceTypeVerifier implements ay
{
    public static final ay INSTANCE;
    
    private TraceTypeVerifier() {
    }
    
    @Override
    public final boolean a(final int n) {
        return StartupProto.TraceEvent.TraceType.forNumber(n) != null;
    }
    
    static {
        INSTANCE = new TraceTypeVerifier();
    }
}
