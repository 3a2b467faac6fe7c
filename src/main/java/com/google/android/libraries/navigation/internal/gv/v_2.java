/*
 * Subclass of i_2, parameterized by vp.m_2, that hands its dependencies to the superclass and then
 * adds two entries to itself through inherited methods. Each entry comes from a builder returned
 * by the inherited a(boolean): the builder is filled in, finished with its a(), and passed to the
 * inherited a(...). The EXIT entry is added first, with a u_2 listener wrapping the same vp.m_2,
 * and the NAVIGATE entry is added second with no listener set.
 */
package com.google.android.libraries.navigation.internal.gv;

import android.content.Context;

import java.util.concurrent.Executor;

public class v_2 extends i_2<com.google.android.libraries.navigation.internal.vp.m_2> {
    public v_2(com.google.android.libraries.navigation.internal.vp.m_2 rerouteCardPresenter, long durationMillis,
            com.google.android.libraries.navigation.internal.je.e configInternal,
            com.google.android.libraries.navigation.internal.js.h_2 navigationEnvironment,
            com.google.android.libraries.navigation.internal.ur.a_2 roadPlacementInput,
            com.google.android.libraries.navigation.internal.pz.b_2 clock, Context context,
            com.google.android.libraries.navigation.internal.ms.l_2 userLocationListener,
            com.google.android.libraries.navigation.internal.ms.h_2 navigatorApi,
            com.google.android.libraries.navigation.internal.abh.bf configChangeListener, Executor navigationDisplay,
            com.google.android.libraries.navigation.internal.gv.c_2.a_2 userInput, boolean routeFactoryProvider,
            com.google.android.libraries.navigation.internal.t.a_2 cardPopupPresenter) {
        // The superclass takes the arguments in a different order from this constructor: context
        // is passed twice, once as itself and once as its Resources, and durationMillis moves near
        // the end.
        super(rerouteCardPresenter, context, configInternal, navigationEnvironment, roadPlacementInput, context.getResources(), clock, userLocationListener, navigatorApi, configChangeListener, navigationDisplay, userInput, routeFactoryProvider, durationMillis, cardPopupPresenter);
        this.i = this.g.getString(com.google.android.libraries.navigation.internal.fo.g_2.f);
        com.google.android.libraries.navigation.internal.gv.b_2.c_2 exitBuilder = a(false);
        exitBuilder.c = com.google.android.libraries.navigation.internal.qr.a_2.a(com.google.android.libraries.navigation.internal.fo.g_2.aB);
        exitBuilder.e = com.google.android.libraries.navigation.internal.gw.b_2.a_2.a_3.EXIT;
        // Only the EXIT entry gets a listener; the u_2 ignores the boolean it is called with and
        // forwards this vp.m_2 to v_2.a.
        exitBuilder.f = new u_2(rerouteCardPresenter);
        a(exitBuilder.a());
        com.google.android.libraries.navigation.internal.gv.b_2.c_2 navigateBuilder = a(true);
        navigateBuilder.e = com.google.android.libraries.navigation.internal.gw.b_2.a_2.a_3.NAVIGATE;
        navigateBuilder.c = com.google.android.libraries.navigation.internal.qr.a_2.a(com.google.android.libraries.navigation.internal.fo.g_2.az);
        a(navigateBuilder.a());
    }

    public static void a(com.google.android.libraries.navigation.internal.vp.m_2 rerouteCardPresenter) {
        throw new NoSuchMethodError();
    }
}
