/*
 * Shared singleton check that accepts an int exactly when
 * DiagnosticsProto.DeviceInfo.HardwareVariant.forNumber returns a constant for it, and rejects it
 * when that lookup returns null.
 */
package com.google.android.libraries.navigation.internal.diagnostics;

import com.google.android.libraries.navigation.internal.message.ay;

final class ItemModeVerifier implements ay
{
    public static final ay INSTANCE;
    
    private ItemModeVerifier() {
    }
    
    @Override
    public final boolean a(final int n) {
        return DiagnosticsProto.DeviceInfo.HardwareVariant.forNumber(n) != null;
    }
    
    static {
        INSTANCE = new ItemModeVerifier();
    }
}
