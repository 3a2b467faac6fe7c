/*
 * Provider whose a() creates a new dl.e on each call and returns it through agx.i_2.b.
 */
package com.google.android.libraries.navigation.environment;

public final class ah_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private static com.google.android.libraries.navigation.internal.dl.a_2 b() {
        return com.google.android.libraries.navigation.internal.agx.i_2.b(new com.google.android.libraries.navigation.internal.dl.e());
    }

    @Override
    public final Object a() {
        return b();
    }
}
