/*
 * Shared singleton check that accepts an int exactly when StartupState.forNumber maps it to a
 * constant: a(4) is true and a(5) is false.
 */
package com.google.android.libraries.navigation.internal.diagnostics;

import com.google.android.libraries.navigation.internal.message.ay;

final class StartupStateVerifier implements ay
{
    public static final ay INSTANCE;
    
    private StartupStateVerifier() {
    }
    
    @Override
    public final boolean a(final int n) {
        return StartupProto.StartupMetrics.StartupState.forNumber(n) != null;
    }
    
    static {
        INSTANCE = new StartupStateVerifier();
    }
}
