/*
 * Built only through the static a(provider), since the constructor is private. Each a() call reads
 * the application provider, but the static helper ignores that application and returns a new z_2
 * passed through agx.i_2.b. The provider is therefore still read on every call even though its
 * value goes unused.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Application;

public final class ac_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<Application> a;

    private ac_2(com.google.android.libraries.navigation.internal.aht.a_2<Application> applicationProvider) {
        this.a = applicationProvider;
    }

    private static com.google.android.libraries.navigation.internal.bx.e a(Application application) {
        return com.google.android.libraries.navigation.internal.agx.i_2.b(new z_2());
    }

    public static ac_2 a(com.google.android.libraries.navigation.internal.aht.a_2<Application> applicationProvider) {
        return new ac_2(applicationProvider);
    }

    @Override
    public final Object a() {
        return b();
    }

    private final com.google.android.libraries.navigation.internal.bx.e b() {
        return a(this.a.a());
    }
}
