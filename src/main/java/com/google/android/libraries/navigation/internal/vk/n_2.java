/*
 * Builds an e from twenty-three a_2 holders. The public static a(...) that takes holders stores
 * them in a new n_2. Each call to the instance a() from d then goes through b(), which calls a()
 * on twenty-two of the holders in field order. It passes those results, plus the holder v itself,
 * to the private static a(...) that runs new e(...). No holder is read at construction, so values
 * are taken only when a() is called, and every call builds a fresh e. The argument order is the
 * same in all four signatures and must stay aligned, because several positions share a type.
 */
package com.google.android.libraries.navigation.internal.vk;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.connectivity.h_2;
import com.google.android.libraries.navigation.internal.kr.ac_2;
import com.google.android.libraries.navigation.internal.kw.f_2;
import com.google.android.libraries.navigation.internal.uc.g_2;

/**
 * Keeps no state beyond its final fields. Repeated a() calls differ only in what the held a_2
 * holders return at that moment, so one n_2 can be asked for any number of e instances.
 */
public final class n_2 implements d {
    /**
     * Each field is read only in b(), by calling a() on it. None is checked for null, so a null
     * holder shows up there as a NullPointerException rather than at construction. The exception
     * is v, which b() only passes along.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<Context> a;
    private final com.google.android.libraries.navigation.internal.aht.a_2<h_2> b;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ur.h_2> c;
    private final com.google.android.libraries.navigation.internal.aht.a_2<f_2> d;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> e;
    /**
     * A holder of type a_2<String>. The string e receives is whatever this holder returns when b()
     * runs, fetched again on every a() call rather than once.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<String> f;
    private final com.google.android.libraries.navigation.internal.aht.a_2<g_2> g;
    private final com.google.android.libraries.navigation.internal.aht.a_2<bf> h;
    /**
     * h and i have the same type a_2<bf>, so swapping them would still compile. h always feeds the
     * eighth argument of e and i the ninth, and that pairing is kept only by argument order.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<bf> i;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ev.a_2> j;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.c_2> k;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> l;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> m;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.na.d> n;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> o;
    private final com.google.android.libraries.navigation.internal.aht.a_2<ac_2> p;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ek.a_2> q;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.bx.l_2> r;
    /**
     * s, t, v and w hold at-wrapped values. For s, t and w the at value itself, as the holder
     * returns it, is what e receives; nothing is unwrapped or checked here.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.bz.b_2>> s;
    private final com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.bz.a_2>> t;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kd.b_2> u;
    /**
     * v is the one field whose a() is never called in this class. e is given the holder itself, so
     * when or whether its at value is produced is left to e rather than to b().
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.aax.g_2>> v;
    private final com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.fr.a_2>> w;

    /**
     * Private, so instances come only from the public static a(...). It stores each holder in the
     * field of the same position, a through w, without calling any of them or checking for null.
     */
    private n_2(com.google.android.libraries.navigation.internal.aht.a_2<Context> contextProvider, com.google.android.libraries.navigation.internal.aht.a_2<h_2> connectivityProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ur.h_2> speechQueueProvider, com.google.android.libraries.navigation.internal.aht.a_2<f_2> settingsProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> navigationContextProvider, com.google.android.libraries.navigation.internal.aht.a_2<String> stringProvider, com.google.android.libraries.navigation.internal.aht.a_2<g_2> navProvider, com.google.android.libraries.navigation.internal.aht.a_2<bf> firstExecutorProvider, com.google.android.libraries.navigation.internal.aht.a_2<bf> secondExecutorProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ev.a_2> guidanceEngineProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.c_2> metricSinkProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> eventBusProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> featureFlagsProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.na.d> reportProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> sessionProvider, com.google.android.libraries.navigation.internal.aht.a_2<ac_2> logControllerProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ek.a_2> radioStatusProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.bx.l_2> activityTrackerProvider, com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.bz.b_2>> lifecycleControllerProvider, com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.bz.a_2>> sessionEventControllerProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kd.b_2> clientIdRegistryProvider, com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.aax.g_2>> trafficPolicyProvider, com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.fr.a_2>> sessionInfoProvider) {
        this.a = contextProvider;
        this.b = connectivityProvider;
        this.c = speechQueueProvider;
        this.d = settingsProvider;
        this.e = navigationContextProvider;
        this.f = stringProvider;
        this.g = navProvider;
        // firstExecutorProvider goes to h and secondExecutorProvider to i. This matters because
        // b() passes h.a() as the eighth argument of e and i.a() as the ninth, and the shared type
        // would hide a mix-up.
        this.h = firstExecutorProvider;
        this.i = secondExecutorProvider;
        this.j = guidanceEngineProvider;
        this.k = metricSinkProvider;
        this.l = eventBusProvider;
        this.m = featureFlagsProvider;
        this.n = reportProvider;
        this.o = sessionProvider;
        this.p = logControllerProvider;
        this.q = radioStatusProvider;
        this.r = activityTrackerProvider;
        this.s = lifecycleControllerProvider;
        this.t = sessionEventControllerProvider;
        this.u = clientIdRegistryProvider;
        this.v = trafficPolicyProvider;
        this.w = sessionInfoProvider;
    }

    /**
     * Takes the values already returned by the holders, except the twenty-second argument, which
     * stays an a_2 holder. It forwards all twenty-three to new e in the same order. It overloads
     * the public static a, and Java tells the two apart only by whether the arguments are holders
     * or plain values, so keeping their parameter types distinct keeps the calls unambiguous.
     */
    private static e a(Context context, h_2 connectivity, com.google.android.libraries.navigation.internal.ur.h_2 speechQueue, f_2 settings, com.google.android.libraries.navigation.internal.js.h_2 navigationContext, String string, g_2 nav, bf firstExecutor, bf secondExecutor, com.google.android.libraries.navigation.internal.ev.a_2 guidanceEngine, com.google.android.libraries.navigation.internal.ni.c_2 metricSink, com.google.android.libraries.navigation.internal.pz.b_2 eventBus, com.google.android.libraries.navigation.internal.ms.l_2 featureFlags, com.google.android.libraries.navigation.internal.na.d report, com.google.android.libraries.navigation.internal.je.e session, ac_2 logController, com.google.android.libraries.navigation.internal.ek.a_2 radioStatus, com.google.android.libraries.navigation.internal.bx.l_2 activityTracker, at<com.google.android.libraries.navigation.internal.bz.b_2> lifecycleController, at<com.google.android.libraries.navigation.internal.bz.a_2> sessionEventController, com.google.android.libraries.navigation.internal.kd.b_2 clientIdRegistry, com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.aax.g_2>> trafficPolicyProvider, at<com.google.android.libraries.navigation.internal.fr.a_2> sessionInfo) {
        return new e(context, connectivity, speechQueue, settings, navigationContext, string, nav, firstExecutor, secondExecutor, guidanceEngine, metricSink, eventBus, featureFlags, report, session, logController, radioStatus, activityTracker, lifecycleController, sessionEventController, clientIdRegistry, trafficPolicyProvider, sessionInfo);
    }

    /**
     * Public way to build an n_2. All twenty-three holders pass straight to the private
     * constructor with no checks. A null holder therefore surfaces only when a() is first called,
     * not here.
     */
    public static n_2 a(com.google.android.libraries.navigation.internal.aht.a_2<Context> contextProvider, com.google.android.libraries.navigation.internal.aht.a_2<h_2> connectivityProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ur.h_2> speechQueueProvider, com.google.android.libraries.navigation.internal.aht.a_2<f_2> settingsProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> navigationContextProvider, com.google.android.libraries.navigation.internal.aht.a_2<String> stringProvider, com.google.android.libraries.navigation.internal.aht.a_2<g_2> navProvider, com.google.android.libraries.navigation.internal.aht.a_2<bf> firstExecutorProvider, com.google.android.libraries.navigation.internal.aht.a_2<bf> secondExecutorProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ev.a_2> guidanceEngineProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.c_2> metricSinkProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> eventBusProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> featureFlagsProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.na.d> reportProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.e> sessionProvider, com.google.android.libraries.navigation.internal.aht.a_2<ac_2> logControllerProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ek.a_2> radioStatusProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.bx.l_2> activityTrackerProvider, com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.bz.b_2>> lifecycleControllerProvider, com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.bz.a_2>> sessionEventControllerProvider, com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kd.b_2> clientIdRegistryProvider, com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.aax.g_2>> trafficPolicyProvider, com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.fr.a_2>> sessionInfoProvider) {
        return new n_2(contextProvider, connectivityProvider, speechQueueProvider, settingsProvider, navigationContextProvider, stringProvider, navProvider, firstExecutorProvider, secondExecutorProvider, guidanceEngineProvider, metricSinkProvider, eventBusProvider, featureFlagsProvider, reportProvider, sessionProvider, logControllerProvider, radioStatusProvider, activityTrackerProvider, lifecycleControllerProvider, sessionEventControllerProvider, clientIdRegistryProvider, trafficPolicyProvider, sessionInfoProvider);
    }

    /**
     * Implements d's a() by returning the e built by b(). The declared return type is Object, so a
     * caller that needs an e has to cast the result.
     */
    @Override
    public final Object a() {
        return b();
    }

    /**
     * Java evaluates arguments left to right, so the holders are called in field order a, b, c and
     * so on through w. If one throws, the later holders are not called and no e is built. Example:
     * if l.a() throws, a through k have already been called, while m through w have not; v is
     * never called in either case.
     */
    private final e b() {
        // Every dependency is resolved here except v, which is handed over as a provider.
        return a(this.a.a(), this.b.a(), this.c.a(), this.d.a(), this.e.a(), this.f.a(), this.g.a(), this.h.a(), this.i.a(), this.j.a(), this.k.a(), this.l.a(), this.m.a(), this.n.a(), this.o.a(), this.p.a(), this.q.a(), this.r.a(), this.s.a(), this.t.a(), this.u.a(), this.v, this.w.a());
    }
}
