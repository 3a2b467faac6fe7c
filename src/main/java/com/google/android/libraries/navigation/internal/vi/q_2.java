/*
 * On each a() call, takes an Application from the stored aht.a_2, passes it to hb.g_2.b, runs the
 * outcome through i_2.b and returns that result as a gv.c_2.a_2. Nothing is cached, so every
 * request repeats all three steps.
 */
package com.google.android.libraries.navigation.internal.vi;

import android.app.Application;

import com.google.android.libraries.navigation.internal.agx.i_2;

public final class q_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<Application> a;

    private q_2(com.google.android.libraries.navigation.internal.aht.a_2<Application> provider) {
        this.a = provider;
    }

    /**
     * Static, so the result depends only on the Application passed in. The value from hb.g_2.b is
     * returned only after it has gone through i_2.b.
     */
    private static com.google.android.libraries.navigation.internal.gv.c_2.a_2 a(Application application) {
        com.google.android.libraries.navigation.internal.gv.c_2.a_2 config;
        com.google.android.libraries.navigation.internal.gv.c_2.a_2 configReturnCheck;

        config = com.google.android.libraries.navigation.internal.hb.g_2.b(application);
        configReturnCheck = i_2.b(config);
        return configReturnCheck;
    }

    /**
     * The constructor is private, so this is the only way to create an instance. The source is
     * only stored here, and it is first called from a().
     */
    public static q_2 a(com.google.android.libraries.navigation.internal.aht.a_2<Application> provider) {
        q_2 factory;

        factory = new q_2(provider);
        return factory;
    }

    @Override
    public final Object a() {
        return b();
    }

    private final com.google.android.libraries.navigation.internal.gv.c_2.a_2 b() {
        return a(a.a());
    }
}
