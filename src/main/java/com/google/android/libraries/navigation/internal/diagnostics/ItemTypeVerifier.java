/*
 * Shared singleton check that accepts an int exactly when
 * DiagnosticsProto.CrashReport.CrashType.forNumber returns a constant for it, and rejects it when
 * that lookup returns null.
 */
package com.google.android.libraries.navigation.internal.diagnostics;

import com.google.android.libraries.navigation.internal.message.ay;

final class ItemTypeVerifier implements ay
{
    public static final ay INSTANCE;
    
    private ItemTypeVerifier() {
    }
    
    @Override
    public final boolean a(final int n) {
        return DiagnosticsProto.CrashReport.CrashType.forNumber(n) != null;
    }
    
    static {
        INSTANCE = new ItemTypeVerifier();
    }
}
