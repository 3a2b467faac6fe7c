/*
 * Acts as a factory that builds a new b_2 from eighteen dependencies, held as aht.a_2 providers,
 * each time its a() is called. The public static a(...) is the only way to create it, because the
 * constructor is private. That method stores the providers in the fields a through r in argument
 * order. On each request, b() calls a() on fourteen of the providers. It hands the other four (g,
 * k, l, m) to agx.e.a instead, so b_2 receives those as agw.a_2 wrappers, and the private static
 * a(...) then passes all eighteen values, in the same order, to the b_2 constructor.
 */
package com.google.android.libraries.navigation.internal.el;

import android.content.Context;

import com.google.android.apps.gmm.location.navigation.ag_2;
import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.ek.g_2;
import com.google.android.libraries.navigation.internal.ek.p_2;
import com.google.android.libraries.navigation.internal.connectivity.c_2;
import com.google.android.libraries.navigation.internal.je.e;
import com.google.android.libraries.navigation.internal.flags3.f_2;

import java.util.concurrent.Executor;

public final class k implements d {
    /**
     * The providers a through r follow the order of the b_2 constructor's parameters, and this
     * first one supplies the Context.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<Context> a;
    private final com.google.android.libraries.navigation.internal.aht.a_2<bf> b;
    private final com.google.android.libraries.navigation.internal.aht.a_2<Executor> c;
    private final com.google.android.libraries.navigation.internal.aht.a_2<e> d;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.uc.e> e_3;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.nr.b_2> f;
    /**
     * g is never resolved here: b() wraps it with agx.e.a, so b_2 gets an agw.a_2 of c_2 rather
     * than a c_2 instance.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<c_2> g;
    private final com.google.android.libraries.navigation.internal.aht.a_2<f_2> h;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ii.a_2> i;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> j;
    /**
     * k, l and m are handled like g and reach b_2 wrapped by agx.e.a, not resolved.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<g_2> k;
    private final com.google.android.libraries.navigation.internal.aht.a_2<p_2> l;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.c_2> m;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ek.f_2> n;
    private final com.google.android.libraries.navigation.internal.aht.a_2<ag_2> o;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jd.h_2> p;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lb.n_2> q;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.k> r;

    /**
     * No provider is called here; each is first used inside b(), so building the factory touches
     * none of the dependencies.
     */
    private k(
            final com.google.android.libraries.navigation.internal.aht.a_2<Context> contextProvider,
            final com.google.android.libraries.navigation.internal.aht.a_2<bf> serviceConfigProvider,
            final com.google.android.libraries.navigation.internal.aht.a_2<Executor> executorProvider,
            final com.google.android.libraries.navigation.internal.aht.a_2<e> eventBusProvider,
            final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.uc.e> ucProvider,
            final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.nr.b_2> nrProvider,
            final com.google.android.libraries.navigation.internal.aht.a_2<c_2> jdProvider,
            final com.google.android.libraries.navigation.internal.aht.a_2<f_2> fProvider,
            final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ii.a_2> iiProvider,
            final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> pzProvider,
            final com.google.android.libraries.navigation.internal.aht.a_2<g_2> gProvider,
            final com.google.android.libraries.navigation.internal.aht.a_2<p_2> pProvider,
            final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.c_2> mProvider,
            final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ek.f_2> nProvider,
            final com.google.android.libraries.navigation.internal.aht.a_2<ag_2> agProvider,
            final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jd.h_2> hProvider,
            final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lb.n_2> nrProvider2,
            final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.k> kProvider) {
        super();
        // Each parameter goes to the field at the same position, and b() relies on that when it
        // reads the fields back in order.
        this.a = contextProvider;
        this.b = serviceConfigProvider;
        this.c = executorProvider;
        this.d = eventBusProvider;
        this.e_3 = ucProvider;
        this.f = nrProvider;
        this.g = jdProvider;
        this.h = fProvider;
        this.i = iiProvider;
        this.j = pzProvider;
        this.k = gProvider;
        this.l = pProvider;
        this.m = mProvider;
        this.n = nProvider;
        this.o = agProvider;
        this.p = hProvider;
        this.q = nrProvider2;
        this.r = kProvider;
    }

    /**
     * Builds one b_2 from values that are already resolved, except for the four agw.a_2
     * parameters, which carry the wrapped providers for c_2, g_2, p_2 and ni.c_2.
     */
    private static b_2 a(final Context context, final bf scheduledExecutor, final Executor executor, final e configProvider,
            final com.google.android.libraries.navigation.internal.uc.e guidanceSession,
            final com.google.android.libraries.navigation.internal.nr.b_2 routeRecorder,
            final com.google.android.libraries.navigation.internal.agw.a_2<c_2> provider, final f_2 clientFactory,
            final com.google.android.libraries.navigation.internal.ii.a_2 foregroundTracker,
            final com.google.android.libraries.navigation.internal.pz.b_2 clock,
            final com.google.android.libraries.navigation.internal.agw.a_2<g_2> provider2,
            final com.google.android.libraries.navigation.internal.agw.a_2<p_2> provider3,
            final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ni.c_2> provider4,
            final com.google.android.libraries.navigation.internal.ek.f_2 locationCounter, final ag_2 navigationSessionFactory,
            final com.google.android.libraries.navigation.internal.jd.h_2 connectivityMonitor,
            final com.google.android.libraries.navigation.internal.lb.n_2 startupConfig,
            final com.google.android.libraries.navigation.internal.js.k contextSupplier) {
        // A new b_2 is constructed on every call, and this class caches nothing.
        return new b_2(context, scheduledExecutor, executor, configProvider, guidanceSession, routeRecorder, provider, clientFactory, foregroundTracker, clock, provider2, provider3, provider4, locationCounter, navigationSessionFactory, connectivityMonitor, startupConfig, contextSupplier);
    }

    /**
     * Entry point for creating the factory. The eighteen providers must come in the same order as
     * the fields a through r, since the constructor assigns them by position.
     */
    public static k a(final com.google.android.libraries.navigation.internal.aht.a_2<Context> provider,
            final com.google.android.libraries.navigation.internal.aht.a_2<bf> provider2,
            final com.google.android.libraries.navigation.internal.aht.a_2<Executor> provider3,
            final com.google.android.libraries.navigation.internal.aht.a_2<e> provider4,
            final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.uc.e> provider5,
            final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.nr.b_2> provider6,
            final com.google.android.libraries.navigation.internal.aht.a_2<c_2> provider7,
            final com.google.android.libraries.navigation.internal.aht.a_2<f_2> provider8,
            final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ii.a_2> provider9,
            final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> provider10,
            final com.google.android.libraries.navigation.internal.aht.a_2<g_2> provider11,
            final com.google.android.libraries.navigation.internal.aht.a_2<p_2> provider12,
            final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.c_2> provider13,
            final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ek.f_2> provider14,
            final com.google.android.libraries.navigation.internal.aht.a_2<ag_2> provider15,
            final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jd.h_2> provider16,
            final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lb.n_2> provider17,
            final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.k> provider18) {
        // Returns a fresh factory on every call. The providers are held by reference, so what each
        // one supplies is taken at the time b() runs.
        return new k(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18);
    }

    /**
     * Satisfies d with an Object return type, so the b_2 built by b() is returned without its
     * static type.
     */
    @Override
    public final Object a() {
        return this.b();
    }

    /**
     * Resolves the providers in field order. If any provider's a() throws, the exception leaves
     * this method before any b_2 is constructed.
     */
    private final b_2 b() {
        // For example, the seventh argument is agx.e.a(g), which fills the agw.a_2<c_2> parameter
        // of the static a, while the eighth is h.a(), a resolved f_2.
        return a(this.a.a(), this.b.a(), this.c.a(), this.d.a(), this.e_3.a(), this.f.a(),
                com.google.android.libraries.navigation.internal.agx.e.a(this.g), this.h.a(), this.i.a(), this.j.a(),
                com.google.android.libraries.navigation.internal.agx.e.a(this.k),
                com.google.android.libraries.navigation.internal.agx.e.a(this.l),
                com.google.android.libraries.navigation.internal.agx.e.a(this.m), this.n.a(), this.o.a(), this.p.a(), this.q.a(), this.r.a());
    }
}
