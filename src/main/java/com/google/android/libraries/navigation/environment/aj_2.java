/*
 * Built with the static a(provider). Each a() reads an hd.c_2 from the provider, calls its a() to
 * get an hd.a_2, and returns that through agx.i_2.b. Nothing is kept between calls, and an_2
 * consumes this same hd.a_2 type.
 */
package com.google.android.libraries.navigation.environment;

public final class aj_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.hd.c_2> a;

    private aj_2(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.hd.c_2> provider) {
        this.a = provider;
    }

    private static com.google.android.libraries.navigation.internal.hd.a_2 a(com.google.android.libraries.navigation.internal.hd.c_2 factory) {
        return com.google.android.libraries.navigation.internal.agx.i_2.b(factory.a());
    }

    public static aj_2 a(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.hd.c_2> provider) {
        return new aj_2(provider);
    }

    @Override
    public final Object a() {
        return b();
    }

    private final com.google.android.libraries.navigation.internal.hd.a_2 b() {
        return a(this.a.a());
    }
}
