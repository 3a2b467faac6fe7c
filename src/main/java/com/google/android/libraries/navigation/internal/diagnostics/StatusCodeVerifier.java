/*
 * Shared singleton check that accepts an int exactly when StatusCode.fromCode returns a value for
 * it and rejects it when that lookup returns null.
 */
package com.google.android.libraries.navigation.internal.diagnostics;

import com.google.android.libraries.navigation.internal.message.ay;

final class StatusCodeVerifier implements ay
{
    public static final ay INSTANCE;
    
    private StatusCodeVerifier() {
    }
    
    @Override
    public final boolean a(final int n) {
        return StatusCode.fromCode(n) != null;
    }
    
    static {
        INSTANCE = new StatusCodeVerifier();
    }
}
