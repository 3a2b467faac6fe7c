/*
 * Shared singleton check that accepts an int exactly when TraceMode.forNumber maps it to a
 * constant: a(3) is true and a(4) is false.
 */
package com.google.android.libraries.navigation.internal.diagnostics;

import com.google.android.libraries.navigation.internal.message.ay;

final class TraceModeVerifier implements ay
{
    public static final ay INSTANCE;
    
    private TraceModeVerifier() {
    }
    
    @Override
    public final boolean a(final int n) {
        return StartupProto.TraceConfig.TraceMode.forNumber(n) != null;
    }
    
    static {
        INSTANCE = new TraceModeVerifier();
    }
}
