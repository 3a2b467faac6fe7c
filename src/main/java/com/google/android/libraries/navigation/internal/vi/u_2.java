/*
 * Supplies one uw.c_2 built from an executor source, two sets of uw.c_2, a dq of uw.c_2 and four
 * more collaborators. b() asks each of the eight aht.a_2 sources once, in field order. The static
 * a forwards the values to the eight-argument p_2.a, which feeds them to a builder and passes the
 * built dq, with the executor source, to a new ah_2. That result goes through i_2.b before it is
 * returned. Nothing is cached, so each a() call asks every source again and ends in a newly
 * constructed ah_2.
 */
package com.google.android.libraries.navigation.internal.vi;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.agx.i_2;
import com.google.android.libraries.navigation.internal.threading.be_2;
import com.google.android.libraries.navigation.internal.drivesim.n_2;

import components.Navigator;

import java.util.Set;

public final class u_2 implements com.google.android.libraries.navigation.internal.agx.d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<be_2> a;
    /**
     * Fields b and c both hold a source of Set<uw.c_2>, so the compiler cannot tell them apart.
     * Only their positions in the constructor, the static a and b() keep the first set as s1 and
     * the second as s2.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.uw.c_2>> b;
    private final com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.uw.c_2>> c;
    private final com.google.android.libraries.navigation.internal.aht.a_2<dq<com.google.android.libraries.navigation.internal.uw.c_2>> d;

    /**
     * Fields e to h supply the single objects that p_2.a places among the collections. stepOptions
     * goes to the builder first, before lis, and navigator goes just before s2.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<n_2> e;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vc.w_2> f;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vc.b_2> g;
    private final com.google.android.libraries.navigation.internal.aht.a_2<Navigator> h;

    private u_2(com.google.android.libraries.navigation.internal.aht.a_2<be_2> provider,
                com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.uw.c_2>> provider2,
                com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.uw.c_2>> provider3,
                com.google.android.libraries.navigation.internal.aht.a_2<dq<com.google.android.libraries.navigation.internal.uw.c_2>> provider4,
                com.google.android.libraries.navigation.internal.aht.a_2<n_2> provider5,
                com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vc.w_2> provider6,
                com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vc.b_2> provider7,
                com.google.android.libraries.navigation.internal.aht.a_2<Navigator> provider8) {
        this.a = provider;
        this.b = provider2;
        this.c = provider3;
        this.d = provider4;
        this.e = provider5;
        this.f = provider6;
        this.g = provider7;
        this.h = provider8;
    }

    /**
     * Eight arguments select the p_2.a overload that takes navEventHandler, guidanceStateManager,
     * stepOptions and navigator, rather than the five-argument overload used by v_2. Because s1
     * and s2 share a type, their positions here must stay matched to the parameters of p_2.a.
     */
    private static com.google.android.libraries.navigation.internal.uw.c_2 a(be_2 executorSource,
                                        Set<com.google.android.libraries.navigation.internal.uw.c_2> s1,
                                        Set<com.google.android.libraries.navigation.internal.uw.c_2> s2,
                                        dq<com.google.android.libraries.navigation.internal.uw.c_2> lis,
                                        n_2 navEventHandler,
                                        com.google.android.libraries.navigation.internal.vc.w_2 guidanceStateManager,
                                        com.google.android.libraries.navigation.internal.vc.b_2 stepOptions,
                                        Navigator navigator) {
        com.google.android.libraries.navigation.internal.uw.c_2 listener;
        com.google.android.libraries.navigation.internal.uw.c_2 listenerReturnCheck;

        listener = p_2.a(executorSource, s1,
                s2, lis, navEventHandler, guidanceStateManager, stepOptions, navigator);
        // The result of p_2.a goes through i_2.b, and the value that call gives back is returned.
        listenerReturnCheck = i_2.b(listener);
        return listenerReturnCheck;
    }

    /**
     * The constructor is private, so this is the only way to create an instance. Arguments are
     * stored in order: provider2 goes to b and provider3 goes to c, which fixes which set later
     * becomes s1.
     */
    public static u_2 a(com.google.android.libraries.navigation.internal.aht.a_2<be_2> provider,
                        com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.uw.c_2>> provider2,
                        com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.uw.c_2>> provider3,
                        com.google.android.libraries.navigation.internal.aht.a_2<dq<com.google.android.libraries.navigation.internal.uw.c_2>> provider4,
                        com.google.android.libraries.navigation.internal.aht.a_2<n_2> provider5,
                        com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vc.w_2> provider6,
                        com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vc.b_2> provider7,
                        com.google.android.libraries.navigation.internal.aht.a_2<Navigator> provider8) {
        u_2 routeStepFactory;

        routeStepFactory = new u_2(provider,
                provider2, provider3, provider4, provider5, provider6,
                provider7, provider8);
        return routeStepFactory;
    }

    @Override
    public final Object a() {
        return b();
    }

    private final com.google.android.libraries.navigation.internal.uw.c_2 b() {
        be_2 executorSourceRef;
        Set<com.google.android.libraries.navigation.internal.uw.c_2> s1;
        Set<com.google.android.libraries.navigation.internal.uw.c_2> s2;
        dq<com.google.android.libraries.navigation.internal.uw.c_2> lis;
        n_2 navEventHandler;
        com.google.android.libraries.navigation.internal.vc.w_2 guidanceStateManager;
        com.google.android.libraries.navigation.internal.vc.b_2 stepOptions;
        Navigator navigator;
        com.google.android.libraries.navigation.internal.uw.c_2 listener;

        // Every source is asked once, in field order, before any assembly. An exception from one
        // source stops the rest, and no ah_2 is built.
        executorSourceRef = a.a();
        s1 = b.a();
        s2 = c.a();
        lis = d.a();
        navEventHandler = e.a();
        guidanceStateManager = f.a();
        stepOptions = g.a();
        navigator = h.a();

        // The set from field b is passed as s1 and the one from field c as s2. Given p_2.a's
        // builder order, the set from b reaches the builder right after lis, and the set from c
        // arrives last.
        listener = a(executorSourceRef,
                s1, s2, lis, navEventHandler, guidanceStateManager, stepOptions, navigator);
        return listener;
    }
}
