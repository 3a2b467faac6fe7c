/*
 * Holds a builder for an h_2 navigation state, guarded by this object's lock. Synchronized methods
 * update its fields as route-state calls arrive, and most then call f(). f() builds a snapshot and
 * posts an uy.m_2 on bus a through executor b. a(boolean) and a(b_2) replace the builder with a
 * fresh one. Several updates are ignored until a state m exists, which is what d() reports.
 */
package com.google.android.libraries.navigation.internal.vc;

import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.routing3.an_2;
import com.google.android.libraries.navigation.internal.je.e;
import com.google.android.libraries.navigation.internal.util.o_2;
import com.google.android.libraries.navigation.internal.routingsessions.q_2;

import java.util.concurrent.Executor;

public final class w_2 implements com.google.android.libraries.navigation.internal.uw.c_2 {
    private final e a;

    /**
     * Replaced as a whole on reset; read and written only inside synchronized methods, f()
     * included, since it is called from them.
     */
    private com.google.android.libraries.navigation.internal.vp.h_2.a_2 c = new com.google.android.libraries.navigation.internal.vp.h_2.a_2();
    private final Executor b;

    public w_2(e eventBus, Executor executor) {
        this.a = eventBus;
        this.b = executor;
    }

    // Posts a snapshot of the current state on the executor.
    private final void f() {
        // The snapshot is built under the lock and captured by the lambda. The post on the
        // executor therefore never touches c and reflects the state as of this call.
        com.google.android.libraries.navigation.internal.vp.h_2 snapshot = this.c.a();
        this.b.execute(() -> this.a.a(com.google.android.libraries.navigation.internal.uy.m_2.a(snapshot)));
    }

    public final synchronized com.google.android.libraries.navigation.internal.eo.g_2 a() {
        return this.c.a;
    }

    public final synchronized void c() {
        // Without a state, the flag is left unchanged and nothing is posted.
        if (!d()) {
            return;
        }
        this.c.i = true;
        f();
    }

    public final synchronized com.google.android.libraries.navigation.internal.vp.p_2 b() {
        return this.c.m;
    }

    public final synchronized boolean d() {
        return this.c.m != null;
    }

    public final synchronized boolean e() {
        return this.c.j;
    }

    @Override
    public final synchronized void a(boolean z) {
        // z is not used; any call discards all accumulated state.
        this.c = new com.google.android.libraries.navigation.internal.vp.h_2.a_2();
    }

    @Override
    public final synchronized void a(com.google.android.libraries.navigation.internal.uw.b_2 navigationContext) {
        com.google.android.libraries.navigation.internal.vp.h_2.a_2 builder = this.c = new com.google.android.libraries.navigation.internal.vp.h_2.a_2();
        com.google.android.libraries.navigation.internal.uv.b_2 navigationServiceParams = navigationContext.c;
        // Without service params, the fresh builder keeps its defaults.
        if (navigationServiceParams != null) {
            builder.a(navigationServiceParams.b);
            this.c.k = navigationServiceParams.d_3;
            this.c.h = navigationServiceParams.f;
        }
    }

    public final synchronized void a(com.google.android.libraries.navigation.internal.vp.p_2 state) {
        // Updates that arrive before any state is set are dropped.
        if (!d()) {
            return;
        }
        // A state with no b() is logged and ignored, leaving the current state in place.
        if (state.b() == null) {
            o_2.b("Received a BetterRoutePromptNavigationEvent with no betterNavGuidanceState.");
            return;
        }
        this.c.m = state;
        f();
    }

    public final synchronized void a(q_2.a_2 failureReason, com.google.android.libraries.navigation.internal.vp.p_2 state) {
        if (d()) {
            this.c.m = state;
            // A network failure calls a(false) and an offline failure sets f; any other reason
            // changes neither, but g and i are still cleared.
            if (failureReason == q_2.a_2.NETWORK_FAILURE) {
                this.c.a(false);
            } else if (failureReason == q_2.a_2.OFFLINE_FAILURE) {
                this.c.f = true;
            }
            this.c.g = false;
            this.c.i = false;
            f();
        }
    }

    /**
     * Applies even before any state exists, so this call can set the first state.
     */
    public final synchronized void a(com.google.android.libraries.navigation.internal.vp.p_2 state, com.google.android.libraries.navigation.internal.eo.g_2 location, boolean l) {
        this.c.m = state;
        if (location != null) {
            this.c.b(location);
        }
        this.c.g = false;
        this.c.i = false;
        this.c.j = false;
        // a(true) is applied only for an ONLINE route; otherwise that flag keeps its previous
        // value.
        if (state.c() != null && state.c().a.F == an_2.b_2.ONLINE) {
            this.c.a(true);
        }
        this.c.f = false;
        this.c.l = l;
        f();
    }

    public final synchronized void a(com.google.android.libraries.navigation.internal.vp.p_2 state, com.google.android.libraries.navigation.internal.eo.g_2 location) {
        this.c.m = state;
        this.c.b(location);
        this.c.a(location);
        com.google.android.libraries.navigation.internal.ui.a_2 guidance = state.c();
        if (guidance != null) {
            String str = this.c.b;
            // Fills in c.b from the guidance only while it is empty, so an earlier value is kept.
            if (str == null || TextUtils.isEmpty(str)) {
                String d = guidance.d();
                if (d != null) {
                    this.c.a(d);
                }
            }
        }
        f();
    }

    public final synchronized void b(boolean z) {
        // The flag is applied even before any state exists; only the post is skipped.
        this.c.b(z);
        if (!d()) {
            return;
        }
        f();
    }

    public final synchronized void c(com.google.android.libraries.navigation.internal.vp.p_2 state) {
        this.c.m = state;
        this.c.g = false;
        this.c.i = false;
        // Sets j, which e() reports and a(state, location, l) clears.
        this.c.j = true;
        f();
    }

    public final synchronized void b(com.google.android.libraries.navigation.internal.vp.p_2 state) {
        if (!d()) {
            return;
        }
        this.c.m = state;
        f();
    }

    public final synchronized void a(com.google.android.libraries.navigation.internal.vp.p_2 state, boolean i) {
        if (!d()) {
            return;
        }
        this.c.m = state;
        // g becomes true and i comes from the caller; the other state updates reset both to false.
        this.c.g = true;
        this.c.i = i;
        f();
    }
}
