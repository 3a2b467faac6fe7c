/*
 * Provider whose a() returns a new x_2 from this package through agx.i_2.b on each call.
 */
package com.google.android.libraries.navigation.environment;

public final class al_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private static com.google.android.libraries.navigation.internal.cf.a_2 b() {
        return com.google.android.libraries.navigation.internal.agx.i_2.b(new x_2());
    }

    @Override
    public final Object a() {
        return b();
    }
}
