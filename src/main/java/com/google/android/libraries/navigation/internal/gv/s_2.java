/*
 * Factory object that, each time its agx.d method a() is called, builds a new t_2 from thirteen
 * aht.a_2 objects it received at creation. Creation goes through the static a(...), which only
 * forwards to the private constructor, and the constructor stores each argument unchanged in
 * fields a to m. a() passes through the instance b() to the static b(...), which hands the fields,
 * in order, to t_2's constructor. No value is fetched from the held objects in this class. t_2
 * rejects null arguments when it is built, so a null given to s_2.a(...) surfaces only when a()
 * runs.
 */
package com.google.android.libraries.navigation.internal.gv;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Every field is final and set once, so one s_2 can serve any number of a() calls, and each call
 * yields a separate t_2 that is not cached.
 */
public final class s_2 implements com.google.android.libraries.navigation.internal.agx.d {
    /**
     * Fields a to m keep the constructor's parameter order, which is also t_2's constructor order,
     * and the same letters hold the same types in t_2: field a here feeds t_2.a, and so on through
     * m.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> a;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> b;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ur.a_2> c;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> d;
    private final com.google.android.libraries.navigation.internal.aht.a_2<Context> e;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> f;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.h_2> g;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> h;
    private final com.google.android.libraries.navigation.internal.aht.a_2<Executor> i;
    private final com.google.android.libraries.navigation.internal.aht.a_2<c_2.a_2> j;
    /**
     * Kept boxed here and passed to t_2 as a holder; the Boolean value itself is unboxed only when
     * t_2 builds a q_2.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<Boolean> k;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.t.a_2> l;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.uv.c_2> m;

    /**
     * Private, so instances come only from the static a(...). Nothing is null-checked here; that
     * happens in t_2's constructor when a() runs.
     */
    private s_2(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> provider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> provider2,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ur.a_2> provider3,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> provider4,
            com.google.android.libraries.navigation.internal.aht.a_2<Context> provider5,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> provider6,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.h_2> provider7,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> provider8,
            com.google.android.libraries.navigation.internal.aht.a_2<Executor> provider9,
            com.google.android.libraries.navigation.internal.aht.a_2<c_2.a_2> provider10,
            com.google.android.libraries.navigation.internal.aht.a_2<Boolean> provider11,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.t.a_2> provider12,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.uv.c_2> provider13) {
        this.a = provider;
        this.b = provider2;
        this.c = provider3;
        this.d = provider4;
        this.e = provider5;
        this.f = provider6;
        this.g = provider7;
        this.h = provider8;
        this.i = provider9;
        this.j = provider10;
        this.k = provider11;
        this.l = provider12;
        this.m = provider13;
    }

    /**
     * Static factory with the same thirteen parameters in the same order, adding no logic beyond
     * calling the constructor. Every type argument differs, so passing two of them swapped fails
     * to compile rather than routing a holder to the wrong field.
     */
    public static s_2 a(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> provider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> provider2,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ur.a_2> provider3,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> provider4,
            com.google.android.libraries.navigation.internal.aht.a_2<Context> provider5,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> provider6,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.h_2> provider7,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> provider8,
            com.google.android.libraries.navigation.internal.aht.a_2<Executor> provider9,
            com.google.android.libraries.navigation.internal.aht.a_2<c_2.a_2> provider10,
            com.google.android.libraries.navigation.internal.aht.a_2<Boolean> provider11,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.t.a_2> provider12,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.uv.c_2> provider13) {
        return new s_2(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13);
    }

    /**
     * Bridge from instance state to the static builder, passing fields a to m by position.
     */
    private final t_2 b() {
        return b(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m);
    }

    /**
     * t_2's constructor throws NullPointerException with an index from 1 to 13 when an argument is
     * null; for example, a null Executor holder, the ninth argument, gives index 9.
     */
    private static t_2 b(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> provider,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> provider2,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ur.a_2> provider3,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> provider4,
            com.google.android.libraries.navigation.internal.aht.a_2<Context> provider5,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> provider6,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.h_2> provider7,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> provider8,
            com.google.android.libraries.navigation.internal.aht.a_2<Executor> provider9,
            com.google.android.libraries.navigation.internal.aht.a_2<c_2.a_2> provider10,
            com.google.android.libraries.navigation.internal.aht.a_2<Boolean> provider11,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.t.a_2> provider12,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.uv.c_2> provider13) {
        return new t_2(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13);
    }

    /**
     * Declared to return Object by the interface, but the result is always a new t_2, so code that
     * needs t_2's a(n_2, long) has to cast it.
     */
    @Override
    public final Object a() {
        return b();
    }
}
