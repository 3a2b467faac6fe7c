/*
 * Shared singleton check that accepts an int exactly when the forNumber lookup of
 * DiagnosticsProto.StartupReport's stage enum returns a constant, and rejects it on null.
 */
package com.google.android.libraries.navigation.internal.diagnostics;

import com.google.android.libraries.navigation.internal.message.ay;

final class ItemStateVerifier implements ay
{
    public static final ay INSTANCE;
    
    private ItemStateVerifier() {
    }
    
    @Override
    public final boolean a(final int n) {
        return DiagnosticsProto.StartupReport.PrimesStage.forNumber(n) != null;
    }
    
    static {
        INSTANCE = new ItemStateVerifier();
    }
}
