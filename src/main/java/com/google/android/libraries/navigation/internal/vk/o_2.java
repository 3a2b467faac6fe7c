/*
 * Builds an m_2 from ten a_2 holders. The public static a(...) stores them in a new o_2. Each call
 * to the instance a() from d then goes through b(), which calls a() on all ten holders in field
 * order a to j and passes the results to the private static a(...) that runs new m_2(...). Every
 * dependency is taken from its holder before m_2 is created, and each call yields a new m_2.
 */
package com.google.android.libraries.navigation.internal.vk;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.kw.f_2;
import com.google.android.libraries.navigation.internal.uc.g_2;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Has no state beyond its final fields, so the same o_2 can be asked for m_2 instances repeatedly.
 */
public final class o_2 implements d {
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> a;
    private final com.google.android.libraries.navigation.internal.aht.a_2<g_2> b;
    /**
     * Holds an a_2<Executor>. Whatever Executor it returns at build time becomes the third
     * argument of m_2.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<Executor> c;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> d;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vn.c_2> e;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> f;
    private final com.google.android.libraries.navigation.internal.aht.a_2<f_2> g;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vn.b_2> h;
    /**
     * Yields a Set of uw.d that is passed whole to m_2 as the ninth argument; an empty set is
     * forwarded unchanged.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.uw.d>> i;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ur.q_2> j;

    /**
     * Private, so instances come only from the public static a(...). Each holder goes to the field
     * of the same position without being called or checked.
     */
    private o_2(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> sessionProvider, com.google.android.libraries.navigation.internal.aht.a_2<g_2> navProvider, com.google.android.libraries.navigation.internal.aht.a_2<Executor> executorProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> eventBusProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vn.c_2> sensorProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> featureFlagsProvider, com.google.android.libraries.navigation.internal.aht.a_2<f_2> settingsProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vn.b_2> listenersProvider, com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.uw.d>> observersProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ur.q_2> routeStateProvider) {
        this.a = sessionProvider;
        this.b = navProvider;
        this.c = executorProvider;
        this.d = eventBusProvider;
        this.e = sensorProvider;
        this.f = featureFlagsProvider;
        this.g = settingsProvider;
        this.h = listenersProvider;
        this.i = observersProvider;
        this.j = routeStateProvider;
    }

    /**
     * The parameters carry values already returned by the holders, not the holders themselves.
     * They are forwarded to new m_2 in the same order.
     */
    private static m_2 a(com.google.android.libraries.navigation.internal.je.e sessionProvider, g_2 navProvider, Executor executorProvider, com.google.android.libraries.navigation.internal.pz.b_2 eventBusProvider, com.google.android.libraries.navigation.internal.vn.c_2 sensorProvider, com.google.android.libraries.navigation.internal.ms.l_2 featureFlagsProvider, f_2 settingsProvider, com.google.android.libraries.navigation.internal.vn.b_2 listenersProvider, Set<com.google.android.libraries.navigation.internal.uw.d> observersProvider, com.google.android.libraries.navigation.internal.ur.q_2 routeStateProvider) {
        return new m_2(sessionProvider, navProvider, executorProvider, eventBusProvider, sensorProvider, featureFlagsProvider, settingsProvider, listenersProvider, observersProvider, routeStateProvider);
    }

    /**
     * Passes the ten holders unchanged to the private constructor. A null holder is not detected
     * until b() calls a() on it.
     */
    public static o_2 a(com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> sessionProvider, com.google.android.libraries.navigation.internal.aht.a_2<g_2> navProvider, com.google.android.libraries.navigation.internal.aht.a_2<Executor> executorProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> eventBusProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vn.c_2> sensorProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> featureFlagsProvider, com.google.android.libraries.navigation.internal.aht.a_2<f_2> settingsProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vn.b_2> listenersProvider, com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.uw.d>> observersProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ur.q_2> routeStateProvider) {
        return new o_2(sessionProvider, navProvider, executorProvider, eventBusProvider, sensorProvider, featureFlagsProvider, settingsProvider, listenersProvider, observersProvider, routeStateProvider);
    }

    /**
     * Implements d's a() with the m_2 from b(); callers see only Object and must cast.
     */
    @Override
    public final Object a() {
        return b();
    }

    /**
     * Arguments are evaluated left to right. If a holder throws, the holders after it are not
     * called and no m_2 is made.
     */
    private final m_2 b() {
        return a(this.a.a(), this.b.a(), this.c.a(), this.d.a(), this.e.a(), this.f.a(), this.g.a(), this.h.a(), this.i.a(), this.j.a());
    }
}
