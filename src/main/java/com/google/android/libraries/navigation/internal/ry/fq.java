/*
 * Supplier that builds a new subscription a_2 on each a() call. The inputs are the registry, a
 * callback that bumps a counter, and a tq.d made from the settings and policy, wrapped by cj_2.a
 * and then by jk.a_2.a.
 */
package com.google.android.libraries.navigation.internal.ry;

import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.aae.cj_2;
import com.google.android.libraries.navigation.internal.subscription.a_2;

final class fq implements cg_2 {
    private final com.google.android.libraries.navigation.internal.re.n_2 a;
    private final com.google.android.libraries.navigation.internal.kw.f_2 b;
    private final com.google.android.libraries.navigation.internal.js.o_2 c;
    private final com.google.android.libraries.navigation.internal.pz.b_2 d;

    public fq(com.google.android.libraries.navigation.internal.re.n_2 registry, com.google.android.libraries.navigation.internal.kw.f_2 counters, com.google.android.libraries.navigation.internal.js.o_2 settings, com.google.android.libraries.navigation.internal.pz.b_2 policy) {
        this.a = registry;
        this.b = counters;
        this.c = settings;
        this.d = policy;
    }

    /**
     * Copies the fields into locals so the lambda captures only counters. The lambda calls
     * counters.a with kw.k.q and an empty string each time it is invoked, not when b() runs. A new
     * tq.d is created on every call.
     */
    private final a_2 b() {
        com.google.android.libraries.navigation.internal.re.n_2 registry = this.a;
        com.google.android.libraries.navigation.internal.kw.f_2 counters = this.b;
        return a_2.a(registry, () -> counters.a(com.google.android.libraries.navigation.internal.kw.k.q, ""), com.google.android.libraries.navigation.internal.jk.a_2.a(cj_2.a(new com.google.android.libraries.navigation.internal.tq.d(this.c, this.d))));
    }

    @Override // com.google.android.libraries.navigation.internal.aae.cg_2
    public final Object a() {
        return b();
    }
}
