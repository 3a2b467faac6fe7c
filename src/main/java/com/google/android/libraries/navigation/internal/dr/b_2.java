/*
 * Factory that builds a new a_2 on every call to a(), with no caching. It reads the current values
 * of the first three injected providers with their a() method and passes them to the a_2
 * constructor. The fourth provider is not resolved here; it is wrapped by e.a and handed over
 * unresolved.
 */
package com.google.android.libraries.navigation.internal.dr;

import android.app.Application;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.agx.e;
import com.google.android.libraries.navigation.internal.car.l_2;

// Builds a_2 instances from injected providers.
public final class b_2 implements d {
    /**
     * Providers held for the life of the factory; b() queries them again on each call.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<Application> a;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> b;
    private final com.google.android.libraries.navigation.internal.aht.a_2<l_2> c;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.hh.a_2> d;

    private b_2(com.google.android.libraries.navigation.internal.aht.a_2<Application> provider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> provider2,
            com.google.android.libraries.navigation.internal.aht.a_2<l_2> provider3,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.hh.a_2> provider4) {
        this.a = provider;
        this.b = provider2;
        this.c = provider3;
        this.d = provider4;
    }

    private static a_2 a(Application application, com.google.android.libraries.navigation.internal.pz.b_2 clock2, l_2 activityTracker,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.hh.a_2> provider) {
        return new a_2(application, clock2, activityTracker, provider);
    }

    /**
     * The only way to obtain a factory, because the constructor is private.
     */
    public static b_2 a(com.google.android.libraries.navigation.internal.aht.a_2<Application> provider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> provider2,
            com.google.android.libraries.navigation.internal.aht.a_2<l_2> provider3,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.hh.a_2> provider4) {
        return new b_2(provider, provider2, provider3, provider4);
    }

    /**
     * Resolves providers a, b and c in that order; d goes through e.a instead.
     */
    private final a_2 b() {
        return a(this.a.a(), this.b.a(), this.c.a(), e.a(this.d));
    }

    @Override
    public final Object a() {
        return b();
    }
}
