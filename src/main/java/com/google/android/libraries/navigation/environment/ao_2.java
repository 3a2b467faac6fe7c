/*
 * Built with the static a(applicationProvider, publisherProvider), since the constructor is
 * private. Each a() reads the application first and the xh.m_2 publisher second. It passes both to
 * the two-argument v_2.a and returns the wq.d through agx.i_2.b. Only the two providers are
 * stored, so every call reads both again and calls v_2.a again. v_2 also has the eleven-argument a
 * that ai_2 uses, so the argument count picks the overload.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Application;

public final class ao_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<Application> a;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.xh.m_2> b;

    private ao_2(com.google.android.libraries.navigation.internal.aht.a_2<Application> applicationProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.xh.m_2> publisherProvider) {
        this.a = applicationProvider;
        this.b = publisherProvider;
    }

    private static com.google.android.libraries.navigation.internal.wq.d a(Application application,
            com.google.android.libraries.navigation.internal.xh.m_2 publisher) {
        return com.google.android.libraries.navigation.internal.agx.i_2.b(v_2.a(application, publisher));
    }

    public static ao_2 a(com.google.android.libraries.navigation.internal.aht.a_2<Application> applicationProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.xh.m_2> publisherProvider) {
        return new ao_2(applicationProvider, publisherProvider);
    }

    @Override
    public final Object a() {
        return b();
    }

    private final com.google.android.libraries.navigation.internal.wq.d b() {
        return a(this.a.a(), this.b.a());
    }
}
