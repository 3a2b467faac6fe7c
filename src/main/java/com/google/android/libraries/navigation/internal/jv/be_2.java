/*
 * Collects twenty held references and, on each a() call, turns them into an ao_2 produced by ay.a
 * and then passed through agx.i_2.b. Instances come only from the static factory, which stores the
 * references in parameter order. When a() runs, b() resolves eight of them at once by calling
 * their a() and wraps the other twelve with agx.e.a. It then hands the values to the static
 * helper, which casts routeConfig back to g_2 before forwarding. No result is kept between calls,
 * so each a() call repeats the whole chain from the current references.
 */
package com.google.android.libraries.navigation.internal.jv;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aae.at;

public final class be_2 implements com.google.android.libraries.navigation.internal.agx.d {

    /**
     * Fields a through t hold the twenty constructor arguments in parameter order, from context in
     * a to trafficInfo in t. b() reads them in that same order when it builds the argument list
     * for the static helper, so adding or moving a field means updating the constructor, the
     * factory and b() together.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<Context> a;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> b;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lh.l_2> c;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> d;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> e_3;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kr.a_2.a_3> f;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.b_2> g;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lb.n_2> h;
    private final com.google.android.libraries.navigation.internal.aht.a_2<bs> i;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pn.b_2> j;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ev.a_2> k;
    /**
     * l holds a wt.e of adu.a_2 rather than an adu.a_2 itself, and b() wraps it with agx.e.a like
     * the other eleven wrapped fields.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.wt.e<com.google.android.libraries.navigation.internal.adu.a_2>> l;
    /**
     * m is read directly in b() and reaches the static helper typed only as Object, so its
     * declared g_2 type is what lets the cast there succeed.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<g_2> m;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kr.r_2> n;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.o_2> o;
    private final com.google.android.libraries.navigation.internal.aht.a_2<bo_2> p;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ed.b_2> q;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ee.b_2> r;
    /**
     * s, like l, holds a generic wrapper type, and b() wraps it with agx.e.a before passing it on
     * as resultSource.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.jx.a_2>> s;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lg.w_2> t;

    /**
     * Stores each argument as given with no checks, so a null reference is kept and nothing here
     * reports it. The constructor is private, so creation goes through the static factory.
     */
    private be_2(com.google.android.libraries.navigation.internal.aht.a_2<Context> context,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> settings,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lh.l_2> preferences,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> dispatcher,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> sessionSource,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kr.a_2.a_3> listenerSet,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.b_2> locationSource,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lb.n_2> routeSource,
            com.google.android.libraries.navigation.internal.aht.a_2<bs> viewport,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pn.b_2> network,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ev.a_2> eventBus,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.wt.e<com.google.android.libraries.navigation.internal.adu.a_2>> featureSource,
            com.google.android.libraries.navigation.internal.aht.a_2<g_2> routeConfig,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kr.r_2> timer,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.o_2> dataSource,
            com.google.android.libraries.navigation.internal.aht.a_2<bo_2> cameraState,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ed.b_2> renderer,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ee.b_2> logger,
            com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.jx.a_2>> resultSource,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lg.w_2> trafficInfo) {
        this.a = context;
        this.b = settings;
        this.c = preferences;
        this.d = dispatcher;
        this.e_3 = sessionSource;
        this.f = listenerSet;
        this.g = locationSource;
        this.h = routeSource;
        this.i = viewport;
        this.j = network;
        this.k = eventBus;
        this.l = featureSource;
        this.m = routeConfig;
        this.n = timer;
        this.o = dataSource;
        this.p = cameraState;
        this.q = renderer;
        this.r = logger;
        this.s = resultSource;
        this.t = trafficInfo;
    }

    /**
     * Takes eight values already resolved (context, settings, preferences, dispatcher,
     * sessionSource, routeConfig, logger and trafficInfo) and twelve agw.a_2 references, matching
     * the split that b() makes. routeConfig is typed Object here. Its only shown caller passes
     * m.a(), which is a g_2, so the cast below holds for that call.
     */
    private static ao_2 a(Context context, com.google.android.libraries.navigation.internal.abh.bf settings,
            com.google.android.libraries.navigation.internal.lh.l_2 preferences,
            com.google.android.libraries.navigation.internal.pz.b_2 dispatcher,
            com.google.android.libraries.navigation.internal.kw.f_2 sessionSource,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.kr.a_2.a_3> listenerSet,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ni.b_2> locationSource,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.lb.n_2> routeSource,
            com.google.android.libraries.navigation.internal.agw.a_2<bs> viewport,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.pn.b_2> network,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ev.a_2> eventBus,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.wt.e<com.google.android.libraries.navigation.internal.adu.a_2>> featureSource,
            Object routeConfig,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.kr.r_2> timer,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.js.o_2> dataSource,
            com.google.android.libraries.navigation.internal.agw.a_2<bo_2> cameraState,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ed.b_2> renderer,
            com.google.android.libraries.navigation.internal.ee.b_2 logger,
            com.google.android.libraries.navigation.internal.agw.a_2<at<com.google.android.libraries.navigation.internal.jx.a_2>> resultSource,
            com.google.android.libraries.navigation.internal.lg.w_2 trafficInfo) {
        // Forwards to ay.a, keeping the declaration order of the arguments it passes, and hands
        // the result to agx.i_2.b, whose return becomes this helper's ao_2. A routeConfig of any
        // type other than g_2 would throw ClassCastException at the cast.
        return com.google.android.libraries.navigation.internal.agx.i_2.b(ay.a(context, settings, preferences, dispatcher,
                sessionSource, listenerSet, locationSource, routeSource, viewport, network, eventBus, featureSource,
                (g_2) routeConfig, timer, dataSource, cameraState, logger, resultSource, trafficInfo));
    }

    /**
     * Public entry point that puts the twenty references into a new instance. The argument order
     * must match the constructor, because each argument lands in the field at the same position.
     */
    public static be_2 a(com.google.android.libraries.navigation.internal.aht.a_2<Context> context,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> settings,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lh.l_2> preferences,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.b_2> dispatcher,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> sessionSource,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kr.a_2.a_3> listenerSet,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.b_2> locationSource,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lb.n_2> routeSource,
            com.google.android.libraries.navigation.internal.aht.a_2<bs> viewport,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pn.b_2> network,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ev.a_2> eventBus,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.wt.e<com.google.android.libraries.navigation.internal.adu.a_2>> featureSource,
            com.google.android.libraries.navigation.internal.aht.a_2<g_2> routeConfig,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kr.r_2> timer,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.o_2> dataSource,
            com.google.android.libraries.navigation.internal.aht.a_2<bo_2> cameraState,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ed.b_2> renderer,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ee.b_2> logger,
            com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.jx.a_2>> resultSource,
            com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lg.w_2> trafficInfo) {
        return new be_2(context, settings, preferences, dispatcher, sessionSource, listenerSet, locationSource,
                routeSource, viewport, network, eventBus, featureSource, routeConfig, timer, dataSource, cameraState,
                renderer, logger, resultSource, trafficInfo);
    }

    /**
     * Meets the agx.d contract by returning the ao_2 from b() as Object, so callers that need ao_2
     * cast it back.
     */
    @Override
    public final Object a() {
        return b();
    }

    /**
     * Resolves context, settings, preferences, dispatcher, sessionSource, routeConfig, logger and
     * trafficInfo by calling a() on their fields now. The other twelve fields go through agx.e.a
     * instead of being resolved. The argument positions must line up with the helper's parameter
     * list, which mixes both kinds.
     */
    private final ao_2 b() {
        // As a position check, the sixth argument, agx.e.a(f), feeds listenerSet, and the
        // thirteenth, m.a(), feeds routeConfig. Every a() call on a field here runs again on each
        // call to b().
        return a(a.a(), b.a(), c.a(), d.a(), e_3.a(), com.google.android.libraries.navigation.internal.agx.e.a(f),
                com.google.android.libraries.navigation.internal.agx.e.a(g),
                com.google.android.libraries.navigation.internal.agx.e.a(h),
                com.google.android.libraries.navigation.internal.agx.e.a(i),
                com.google.android.libraries.navigation.internal.agx.e.a(j),
                com.google.android.libraries.navigation.internal.agx.e.a(k),
                com.google.android.libraries.navigation.internal.agx.e.a(l), m.a(),
                com.google.android.libraries.navigation.internal.agx.e.a(n),
                com.google.android.libraries.navigation.internal.agx.e.a(o),
                com.google.android.libraries.navigation.internal.agx.e.a(p),
                com.google.android.libraries.navigation.internal.agx.e.a(q), r.a(),
                com.google.android.libraries.navigation.internal.agx.e.a(s), t.a());
    }
}
