/*
 * Provider whose a() passes aae.a_2.a through agx.i_2.b. The navigation-package w_2 returns that
 * same object directly.
 */
package com.google.android.libraries.navigation.environment;

public final class aa_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private static com.google.android.libraries.navigation.internal.aae.at<Object> b() {
        return com.google.android.libraries.navigation.internal.agx.i_2.b(com.google.android.libraries.navigation.internal.aae.a_2.a);
    }

    @Override
    public final Object a() {
        return b();
    }
}
