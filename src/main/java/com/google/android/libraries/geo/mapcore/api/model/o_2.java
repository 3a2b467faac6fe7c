/*
 * Provider that builds a new l_2 from a je.e provider and a pz.b_2 provider each time a() is
 * called. The constructor is private, so the static a method is the only way to create one. Both
 * providers are stored without checks and passed to l_2 as providers rather than as resolved
 * values, so any use of their contents happens later, inside l_2.
 */
package com.google.android.libraries.geo.mapcore.api.model;

public final class o_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> a;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> b;

    private o_2(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> locationProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> configProvider) {
        this.a = locationProvider;
        this.b = configProvider;
    }

    public static o_2 a(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> locationProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> configProvider) {
        return new o_2(locationProvider, configProvider);
    }

    private final l_2 b() {
        return b(this.a, this.b);
    }

    private static l_2 b(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> locationProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> configProvider) {
        return new l_2(locationProvider, configProvider);
    }

    /**
     * Each call returns a fresh l_2 and nothing is cached, so callers that need one shared object
     * must keep it themselves.
     */
    @Override
    public final Object a() {
        return b();
    }
}
