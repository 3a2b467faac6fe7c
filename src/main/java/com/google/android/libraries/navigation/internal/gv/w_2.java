/*
 * Factory object that, each time its agx.d method a() is called, builds a new x_2 from twelve
 * aht.a_2 objects stored at creation. It takes the same types in the same order as the first
 * twelve of s_2, without the uv.c_2 one. The static a(...) is the only way in and only forwards to
 * the private constructor, which stores each argument unchanged in fields a to l. a() goes through
 * the instance b() to the static b(...), which passes the fields by position to x_2's constructor.
 * No value is fetched from the held objects in this class.
 */
package com.google.android.libraries.navigation.internal.gv;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * All state is final and set once, so one instance can answer any number of a() calls, and each
 * call makes a separate x_2 that is not cached.
 */
public final class w_2 implements com.google.android.libraries.navigation.internal.agx.d {
    /**
     * Field letters follow parameter order, and they must stay aligned because b() forwards them
     * by position into x_2's constructor.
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
    private final com.google.android.libraries.navigation.internal.aht.a_2<Boolean> k;
    /**
     * Last of twelve. Unlike s_2 and t_2 there is no field m, so nothing of type uv.c_2 reaches
     * x_2 from here.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.t.a_2> l;

    /**
     * Private, so creation goes through the static a(...). Nothing is null-checked or read here,
     * so a null argument is stored as it is.
     */
    private w_2(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> provider,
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
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.t.a_2> provider12) {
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
    }

    /**
     * Takes the twelve holders in the constructor's order. Each has a different type argument, so
     * passing the Context holder where the Executor holder belongs, for example, fails to compile.
     */
    public static w_2 a(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> provider,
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
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.t.a_2> provider12) {
        return new w_2(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
    }

    /**
     * Bridge from instance fields to the static builder, in order a to l.
     */
    private final x_2 b() {
        return b(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l);
    }

    /**
     * Any checks on these arguments belong to x_2's constructor; this method adds none.
     */
    private static x_2 b(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> provider,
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
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.t.a_2> provider12) {
        return new x_2(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
    }

    /**
     * Declared to return Object by the interface, but the result is always a new x_2, so code that
     * needs x_2's own members must cast it.
     */
    @Override
    public final Object a() {
        return b();
    }
}
