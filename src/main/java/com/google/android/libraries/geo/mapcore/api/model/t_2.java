/*
 * Provider that builds a new u_2 from the je.e and pz.b_2 providers on every a() call; the private
 * constructor leaves the static a method as the only way to create one. The providers are handed
 * over unresolved, and u_2 reads their values only when it builds an r_2, so neither provider is
 * queried before then.
 */
package com.google.android.libraries.geo.mapcore.api.model;

public final class t_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> a;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> b;

    private t_2(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> locationProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> configProvider) {
        this.a = locationProvider;
        this.b = configProvider;
    }

    public static t_2 a(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> locationProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> configProvider) {
        return new t_2(locationProvider, configProvider);
    }

    private final u_2 b() {
        return b(this.a, this.b);
    }

    private static u_2 b(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> locationProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> configProvider) {
        return new u_2(locationProvider, configProvider);
    }

    /**
     * No instance is cached, so each call yields a separate u_2 over the same two providers.
     */
    @Override
    public final Object a() {
        return b();
    }
}
