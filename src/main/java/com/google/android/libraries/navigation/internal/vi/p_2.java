/*
 * Static helpers that combine objects built elsewhere into the composite values that the factories
 * in this package return. Two overloads feed a mix of collections and single objects into a dq.b_2
 * builder, then pass the built dq, with an executor source, to ah_2's constructor. Another
 * overload builds and returns a dq directly from eleven collaborators, and another puts three
 * objects into a Set through eo_2. The remaining methods either hand a set through dq.a into a new
 * k, or take one value from an aht.a_2 and hand it to at.c. The class has no fields, so each call
 * depends only on its arguments.
 */
package com.google.android.libraries.navigation.internal.vi;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.aag.em_2;
import com.google.android.libraries.navigation.internal.aag.eo_2;
import com.google.android.libraries.navigation.internal.announcements.ar;
import com.google.android.libraries.navigation.internal.announcements.bn_2;
import com.google.android.libraries.navigation.internal.announcements.bp_2;
import com.google.android.libraries.navigation.internal.threading.be_2;
import com.google.android.libraries.navigation.internal.guidanceaudio.bb_2;
import com.google.android.libraries.navigation.internal.drivesim.aq;
import com.google.android.libraries.navigation.internal.drivesim.ax;
import com.google.android.libraries.navigation.internal.drivesim.n_2;
import com.google.android.libraries.navigation.internal.guidance.m_2;

import components.Content;
import components.Extras;
import components.Navigator;
import components.Sheet;

import java.util.Set;

public class p_2 {
    /**
     * Used by w_2. dq.a is applied to routeSet, and that result goes with executorSource into the
     * k constructor, so a new k is constructed on every call.
     */
    public static com.google.android.libraries.navigation.internal.uw.a_2 a(be_2 executorSource,
            Set<com.google.android.libraries.navigation.internal.uw.a_2> routeSet) {
        com.google.android.libraries.navigation.internal.uw.a_2 lifecycle2;
        lifecycle2 = new k(executorSource, dq.a(routeSet));
        return lifecycle2;
    }

    /**
     * Used by v_2. The builder receives lis first, then s1, then s2, then routeViewOptions.
     * Reordering these calls changes the order in which the builder sees its inputs.
     */
    public static com.google.android.libraries.navigation.internal.uw.c_2 a(be_2 executorSource,
            Set<com.google.android.libraries.navigation.internal.uw.c_2> s1,
            Set<com.google.android.libraries.navigation.internal.uw.c_2> s2,
            dq<com.google.android.libraries.navigation.internal.uw.c_2> lis,
            com.google.android.libraries.navigation.internal.va.b_2 routeViewOptions) {
        com.google.android.libraries.navigation.internal.uw.c_2 listener;
        dq.b_2 listBuilder;
        dq sessionList;

        listBuilder = new dq.b_2<>();
        // lis, s1 and s2 are whole collections, while routeViewOptions is a single object. All of
        // them go through the same method name, so Java picks each builder overload from the
        // argument's static type.
        listBuilder.a(lis);
        listBuilder.a(s1);
        listBuilder.a(s2);
        listBuilder.a(routeViewOptions);
        // listBuilder is declared with the raw type, so its result is cast back to dq before it
        // goes to ah_2.
        sessionList = (dq) listBuilder.a();
        listener = new ah_2(executorSource, sessionList);
        return listener;
    }

    /**
     * Used by u_2. This has the same shape as the five-argument overload, but the builder order is
     * stepOptions, lis, s1, navEventHandler, guidanceStateManager, navigator, s2, which does not
     * follow the parameter order. s1 and s2 share a type, so swapping them at a call site still
     * compiles and changes where each set lands in that order.
     */
    public static com.google.android.libraries.navigation.internal.uw.c_2 a(be_2 executorSource,
            Set<com.google.android.libraries.navigation.internal.uw.c_2> s1,
            Set<com.google.android.libraries.navigation.internal.uw.c_2> s2,
            dq<com.google.android.libraries.navigation.internal.uw.c_2> lis,
            n_2 navEventHandler,
            com.google.android.libraries.navigation.internal.vc.w_2 guidanceStateManager,
            com.google.android.libraries.navigation.internal.vc.b_2 stepOptions,
            Navigator navigator) {
        com.google.android.libraries.navigation.internal.uw.c_2 listener;
        dq.b_2 listBuilder;
        dq sessionList;

        listBuilder = new dq.b_2<>();
        listBuilder.a(stepOptions);
        listBuilder.a(lis);
        listBuilder.a(s1);
        listBuilder.a(navEventHandler);
        listBuilder.a(guidanceStateManager);
        listBuilder.a(navigator);
        listBuilder.a(s2);
        sessionList = (dq) listBuilder.a();
        listener = new ah_2(executorSource, sessionList);
        return listener;
    }

    /**
     * Calls the source's a() exactly once per call and hands that single result to at.c. Calling
     * this method twice asks the source twice.
     */
    public static at<ar> a(com.google.android.libraries.navigation.internal.aht.a_2<ar> promptBuilderProvider) {
        ar builder;

        builder = promptBuilderProvider.a();
        return at.c(builder);
    }

    /**
     * Used by t_2. Unlike the two overloads above, the built dq is returned as it is rather than
     * passed on to ah_2. The builder receives the eleven arguments in its own order, from
     * navigationController to hapticFeedbackType, not in parameter order.
     */
    public static dq<com.google.android.libraries.navigation.internal.uw.c_2> a(
            Content content, com.google.android.libraries.geo.navcore.service.base.o_2 navRadioReporter,
            m_2 navigationController, Sheet sheet,
            com.google.android.libraries.navigation.internal.vc.h_2 routeRequestManager,
            bb_2 guidanceRouteHandler,
            com.google.android.libraries.navigation.internal.vc.ab_2 itemCache,
            com.google.android.libraries.navigation.internal.vk.w_2 hapticFeedbackType,
            aq trafficReportCache, ax reportRegistry,
            com.google.android.libraries.navigation.internal.vk.e navigationSession) {
        dq<com.google.android.libraries.navigation.internal.uw.c_2> sessionList;
        dq.b_2 listBuilder;

        listBuilder = new dq.b_2<>();
        listBuilder.a(navigationController);
        listBuilder.a(content);
        listBuilder.a(navigationSession);
        listBuilder.a(navRadioReporter);
        listBuilder.a(sheet);
        listBuilder.a(guidanceRouteHandler);
        listBuilder.a(trafficReportCache);
        listBuilder.a(itemCache);
        listBuilder.a(routeRequestManager);
        listBuilder.a(reportRegistry);
        listBuilder.a(hapticFeedbackType);
        sessionList = (dq) listBuilder.a();
        return sessionList;
    }

    /**
     * Used by s_2. The three objects go to an eo_2 builder in parameter order. The result is cast
     * to em_2, which must be assignable to Set for the assignment to compile.
     */
    public static Set<com.google.android.libraries.navigation.internal.uw.a_2> a(
            com.google.android.libraries.navigation.internal.vc.l_2 simulatedDriveController,
            com.google.android.libraries.navigation.internal.vq.m_2 notificationController,
            Extras extras) {
        Set<com.google.android.libraries.navigation.internal.uw.a_2> routeSet;
        eo_2 setBuilder;

        setBuilder = new eo_2<>();
        setBuilder.a(simulatedDriveController);
        setBuilder.a(notificationController);
        setBuilder.a(extras);
        routeSet = (em_2) setBuilder.a();
        return routeSet;
    }

    /**
     * Declaring the local as bn_2 compiles only because bp_2 is assignable to bn_2. That widening
     * is what lets a source of bp_2 back a result typed at<bn_2>.
     */
    public static at<bn_2> b(com.google.android.libraries.navigation.internal.aht.a_2<bp_2> dPFProvider) {
        bp_2 factoryImpl;
        bn_2 factory1;

        factoryImpl = dPFProvider.a();
        factory1 = factoryImpl;
        return at.c(factory1);
    }
}
