/*
 * Returns the static k.b() result, passed through agx.i_2.b, on each a() call, and keeps no state.
 */
package com.google.android.libraries.navigation.internal.indoor;

public final class z_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private static com.google.android.libraries.navigation.internal.xd.d b() {
        return com.google.android.libraries.navigation.internal.agx.i_2.b(k.b());
    }

    @Override
    public final Object a() {
        return b();
    }
}
