/*
 * Builds q_2 objects from a caller-supplied n_2 and duration plus values drawn from thirteen
 * aht.a_2 objects fixed at construction. The constructor null-checks each of the thirteen once.
 * a(n_2, long) then calls a() on each holder, checks every result, and passes them with the two
 * caller arguments into q_2's fifteen-parameter constructor. Both steps share the private static
 * a(obj, i), which returns its argument or throws NullPointerException carrying i.
 */
package com.google.android.libraries.navigation.internal.gv;

import android.content.Context;

import com.google.android.libraries.navigation.internal.prompts.n_2;

import java.util.concurrent.Executor;

/**
 * Built by s_2.a() in this package; the constructor is public, so it can also be built directly
 * with the same thirteen arguments.
 */
public final class t_2 {
    /**
     * Fields hold the aht.a_2 objects rather than their values, so a() on each runs again for
     * every q_2 built and nothing is kept between calls.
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
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.t.a_2> l;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.uv.c_2> m;

    public t_2(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> provider,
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
        // Indexes here count constructor parameters, 1 to 13, while a(n_2, long) counts q_2
        // parameters, 3 to 15, so one number can point at different things: index 3 here is the
        // ur.a_2 holder, but index 3 from a(n_2, long) is the je.e value.
        this.a = a(provider, 1);
        this.b = a(provider2, 2);
        this.c = a(provider3, 3);
        this.d = a(provider4, 4);
        this.e = a(provider5, 5);
        this.f = a(provider6, 6);
        this.g = a(provider7, 7);
        this.h = a(provider8, 8);
        this.i = a(provider9, 9);
        this.j = a(provider10, 10);
        this.k = a(provider11, 11);
        this.l = a(provider12, 12);
        this.m = a(provider13, 13);
    }

    /**
     * durationMillis is passed on as given. Each provided value is null-checked with index 3
     * through 15, after the prompt at 1 and the duration at 2, so an error index shows where in
     * q_2's argument list the null came from. The Boolean
     * provider's value is unboxed after the check, so a null there raises the factory's own error,
     * not a plain unboxing failure.
     */
    public final q_2 a(n_2 arrivalPrompt, long durationMillis) {
        // Arguments are evaluated left to right, so if a check fails partway, the a() calls on
        // earlier holders have already run.
        return new q_2(a(arrivalPrompt, 1), durationMillis, a(this.a.a(), 3), a(this.b.a(), 4), a(this.c.a(), 5), a(this.d.a(), 6), a(this.e.a(), 7), a(this.f.a(), 8), a(this.g.a(), 9), a(this.h.a(), 10), a(this.i.a(), 11), a(this.j.a(), 12), a(this.k.a(), 13).booleanValue(), a(this.l.a(), 14), a(this.m.a(), 15));
    }

    // Rejects a null factory argument; i is the argument's position for the error message.
    private static final <T> T a(T obj, int i) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(androidx.compose.foundation.a_2.b("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", i));
    }
}
