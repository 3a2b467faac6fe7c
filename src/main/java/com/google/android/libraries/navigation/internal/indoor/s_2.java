/*
 * Builds a jr.j_2 value on demand from five providers. The static a(...) method only stores the
 * providers. Each call to a() then asks every provider for its current value and hands the five
 * values to k.a. The result goes through agx.i_2.b before it is returned. Nothing is cached here,
 * so every a() call runs k.a again on whatever the providers yield at that moment.
 */
package com.google.android.libraries.navigation.internal.indoor;

public final class s_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jo.r_2> a;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jr.k> b;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> c;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> d;
    private final com.google.android.libraries.navigation.internal.aht.a_2<Runnable> e;

    /**
     * Private, so instances come only from the static a(...) method. The providers are kept in the
     * order received and are not resolved until a() runs.
     */
    private s_2(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jo.r_2> provider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jr.k> provider2, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> provider3, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> provider4, com.google.android.libraries.navigation.internal.aht.a_2<Runnable> provider5) {
        this.a = provider;
        this.b = provider2;
        this.c = provider3;
        this.d = provider4;
        this.e = provider5;
    }

    /**
     * Works only on values that are already resolved. The argument order must match k.a's
     * parameters, with the Runnable last.
     */
    private static com.google.android.libraries.navigation.internal.jr.j_2 a(com.google.android.libraries.navigation.internal.jo.r_2 renderData, com.google.android.libraries.navigation.internal.jr.k renderSource, com.google.android.libraries.navigation.internal.je.e configProvider, com.google.android.libraries.navigation.internal.kw.f_2 clientFactory, Runnable runnable) {
        return com.google.android.libraries.navigation.internal.agx.i_2.b(k.a(renderData, renderSource, configProvider, clientFactory, runnable));
    }

    /**
     * Creating the factory stores the providers and nothing more, so no provider is queried at
     * this point.
     */
    public static s_2 a(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jo.r_2> provider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jr.k> provider2, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> provider3, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> provider4, com.google.android.libraries.navigation.internal.aht.a_2<Runnable> provider5) {
        return new s_2(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Meets the agx.d contract, whose return type is Object, and leaves the typed work to b().
     */
    @Override
    public final Object a() {
        return b();
    }

    /**
     * Each provider's a() runs once per call, in field order a through e, because Java evaluates
     * arguments left to right.
     */
    private final com.google.android.libraries.navigation.internal.jr.j_2 b() {
        return a(this.a.a(), this.b.a(), this.c.a(), this.d.a(), this.e.a());
    }
}
