/*
 * Provider whose a() returns a new w_2 through agx.i_2.b. With no import, that w_2 resolves to
 * this package's own class.
 */
package com.google.android.libraries.navigation.environment;

public final class aq implements com.google.android.libraries.navigation.internal.agx.d {
    private static com.google.android.libraries.navigation.internal.ly.a_2 b() {
        return com.google.android.libraries.navigation.internal.agx.i_2.b(new w_2());
    }

    @Override
    public final Object a() {
        return b();
    }
}
