/*
 * Supplies a dq of uw.c_2 assembled from eleven collaborators, each held by its own aht.a_2 field.
 * When a() runs, the typed b() fetches each collaborator once, in field order from a to k. The
 * static a then forwards them to the eleven-argument p_2.a, which gives them to a builder in its
 * own order and returns the built dq. That dq goes through i_2.b before it is returned. No result
 * is cached, so every call fetches all eleven collaborators again and builds a new dq from them.
 */
package com.google.android.libraries.navigation.internal.vi;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.agx.i_2;
import com.google.android.libraries.navigation.internal.guidanceaudio.bb_2;
import com.google.android.libraries.navigation.internal.drivesim.aq;
import com.google.android.libraries.navigation.internal.drivesim.ax;
import com.google.android.libraries.navigation.internal.guidance.m_2;

import components.Content;
import components.Sheet;

public final class t_2 implements com.google.android.libraries.navigation.internal.agx.d {
    /**
     * Fields a to k each hold one source, in the same order as the constructor parameters and the
     * parameters of p_2.a. None of the sources is called until b() runs.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<Content> a;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.geo.navcore.service.base.o_2> b;
    private final com.google.android.libraries.navigation.internal.aht.a_2<m_2> c;
    private final com.google.android.libraries.navigation.internal.aht.a_2<Sheet> d;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vc.h_2> e;
    private final com.google.android.libraries.navigation.internal.aht.a_2<bb_2> f;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vc.ab_2> g;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vk.w_2> h;
    private final com.google.android.libraries.navigation.internal.aht.a_2<aq> i;
    private final com.google.android.libraries.navigation.internal.aht.a_2<ax> j;
    private final com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vk.e> k;

    /**
     * The constructor is private, so instances come only from the static a. Each argument is
     * stored in the field whose position matches it: the first in a, the eleventh in k.
     */
    private t_2(com.google.android.libraries.navigation.internal.aht.a_2<Content> provider,
                com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.geo.navcore.service.base.o_2> provider2,
                com.google.android.libraries.navigation.internal.aht.a_2<m_2> provider3,
                com.google.android.libraries.navigation.internal.aht.a_2<Sheet> provider4,
                com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vc.h_2> provider5,
                com.google.android.libraries.navigation.internal.aht.a_2<bb_2> provider6,
                com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vc.ab_2> provider7,
                com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vk.w_2> provider8,
                com.google.android.libraries.navigation.internal.aht.a_2<aq> provider9,
                com.google.android.libraries.navigation.internal.aht.a_2<ax> provider10,
                com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vk.e> provider11) {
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
    }

    /**
     * Takes the sources in the order they are stored, from the Content source to the vk.e source.
     * All eleven element types differ, so a source passed in the wrong slot fails to compile
     * instead of being stored in the wrong field.
     */
    public static t_2 a(com.google.android.libraries.navigation.internal.aht.a_2<Content> provider,
                        com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.geo.navcore.service.base.o_2> provider2,
                        com.google.android.libraries.navigation.internal.aht.a_2<m_2> provider3,
                        com.google.android.libraries.navigation.internal.aht.a_2<Sheet> provider4,
                        com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vc.h_2> provider5,
                        com.google.android.libraries.navigation.internal.aht.a_2<bb_2> provider6,
                        com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vc.ab_2> provider7,
                        com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vk.w_2> provider8,
                        com.google.android.libraries.navigation.internal.aht.a_2<aq> provider9,
                        com.google.android.libraries.navigation.internal.aht.a_2<ax> provider10,
                        com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vk.e> provider11) {
        t_2 factory;

        factory = new t_2(provider,
                provider2, provider3, provider4, provider5, provider6,
                provider7, provider8, provider9, provider10,
                provider11);
        return factory;
    }

    /**
     * Passes its arguments on in parameter order. p_2.a then hands them to its builder in a
     * different order, starting with navigationController, content and navigationSession, so
     * editing the order inside p_2.a changes what the builder receives first.
     */
    private static dq<com.google.android.libraries.navigation.internal.uw.c_2> a(
            Content content, com.google.android.libraries.geo.navcore.service.base.o_2 navRadioReporter,
            m_2 navigationController, Sheet sheet,
            com.google.android.libraries.navigation.internal.vc.h_2 routeRequestManager,
            bb_2 guidanceRouteHandler,
            com.google.android.libraries.navigation.internal.vc.ab_2 itemCache,
            com.google.android.libraries.navigation.internal.vk.w_2 hapticFeedbackType,
            aq trafficReportCache, ax reportRegistry,
            com.google.android.libraries.navigation.internal.vk.e navigationSession) {
        dq<com.google.android.libraries.navigation.internal.uw.c_2> lo;
        dq<com.google.android.libraries.navigation.internal.uw.c_2> loModRef;

        lo = p_2.a(content, navRadioReporter,
                navigationController, sheet, routeRequestManager, guidanceRouteHandler,
                itemCache, hapticFeedbackType, trafficReportCache, reportRegistry,
                navigationSession);
        // Whatever p_2.a returns goes through i_2.b, and the value that call gives back becomes
        // the factory's result.
        loModRef = i_2.b(lo);
        return loModRef;
    }

    /**
     * a() is declared to return Object, so it delegates to the typed b(), and callers receive the
     * dq only as an Object.
     */
    @Override
    public final Object a() {
        return b();
    }

    private final dq<com.google.android.libraries.navigation.internal.uw.c_2> b() {
        Content content;
        com.google.android.libraries.geo.navcore.service.base.o_2 navRadioReporter;
        m_2 navigationController;
        Sheet sheet;
        com.google.android.libraries.navigation.internal.vc.h_2 routeRequestManager;
        bb_2 guidanceRouteHandler;
        com.google.android.libraries.navigation.internal.vc.ab_2 itemCache;
        com.google.android.libraries.navigation.internal.vk.w_2 hapticFeedbackType;
        aq trafficReportCache;
        ax reportRegistry;
        com.google.android.libraries.navigation.internal.vk.e navigationSession;
        dq<com.google.android.libraries.navigation.internal.uw.c_2> lo;

        // Each source is asked exactly once per call, in field order. If one throws, the later
        // sources are not reached and no dq is built.
        content = a.a();
        navRadioReporter = b.a();
        navigationController = c.a();
        sheet = d.a();
        routeRequestManager = e.a();
        guidanceRouteHandler = f.a();
        itemCache = g.a();
        hapticFeedbackType = h.a();
        trafficReportCache = i.a();
        reportRegistry = j.a();
        navigationSession = k.a();

        // Assembly starts only after all eleven values are in hand, so p_2.a never sees a partly
        // fetched set of arguments.
        lo = a(content, navRadioReporter, navigationController, sheet,
                routeRequestManager, guidanceRouteHandler, itemCache, hapticFeedbackType,
                trafficReportCache, reportRegistry, navigationSession);
        return lo;
    }
}
