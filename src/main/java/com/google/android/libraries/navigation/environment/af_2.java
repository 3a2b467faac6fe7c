/*
 * Provider whose a() returns null on every call; it has no state.
 */
package com.google.android.libraries.navigation.environment;

public final class af_2 implements com.google.android.libraries.navigation.internal.agx.d {
    @Override
    public final Object a() {
        return null;
    }
}
