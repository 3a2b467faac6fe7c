/*
 * Turns route results, guidance events and connectivity changes into requests queued on the state
 * reached through c. It also posts step events through a and logs step data through f. a(session)
 * clears the connectivity flag, registers the three bf subscribers on a, sets h and b, and tells d
 * whether the session qualifies as guided. The next a(boolean) passes b on to the state and, once
 * per session start, calls a.a(this). b(...) does its work on executor g instead of the caller's
 * thread.
 */
package com.google.android.libraries.navigation.internal.uq;

import com.google.android.libraries.navigation.internal.ek.d;
import com.google.android.libraries.navigation.internal.ul.g_2;
import com.google.android.libraries.navigation.internal.ur.h_2;

import java.util.List;
import java.util.concurrent.Executor;

public final class bb_2 implements com.google.android.libraries.navigation.internal.uw.c_2 {
    /**
     * Used to register the bf subscribers, to post the c_2 step events, and by each bd_2 callback
     * to post playback events for this handler.
     */
    public final com.google.android.libraries.navigation.internal.je.e a;
    private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ur.a_2> c;
    private final h_2 d;
    private final com.google.android.libraries.navigation.internal.ur.n_2 e;
    private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.nr.b_2> f;
    private final Executor g;
    /**
     * Set by a(session) and cleared by the next a(boolean), so a.a(this) runs once for each
     * session start.
     */
    private boolean h = false;
    /**
     * Connectivity value from the previous d event; a(session) resets it to false, so the first
     * event after a start cannot trigger a CONNECTIVITY request.
     */
    private boolean i = false;
    /**
     * Set true by a(session) and handed to c.a().a(boolean) on every a(boolean) call.
     */
    public boolean b = false;

    public bb_2(
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ur.a_2> navigationState,
            h_2 SpeechQueue,
            com.google.android.libraries.navigation.internal.je.e navigationConfigProvider,
            com.google.android.libraries.navigation.internal.ur.n_2 altEventQueue,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.nr.b_2> analyticsLogger,
            Executor executor) {
        this.c = navigationState;
        this.d = SpeechQueue;
        this.a = navigationConfigProvider;
        this.e = altEventQueue;
        this.f = analyticsLogger;
        this.g = executor;
    }

    /**
     * Looks up c.a().e() on every call, so each handler uses whatever object the state returns at
     * that moment.
     */
    private final com.google.android.libraries.navigation.internal.ut.e a() {
        return this.c.a().e();
    }

    public void b(
            com.google.android.libraries.navigation.internal.aep.ab_2.a_2 tripSDKState,
            com.google.android.libraries.navigation.internal.aey.u_2 canUpdateDirtyRoutes) {
        // The state is set before n() runs, so n() sees the new trip state and e.b already true.
        g.execute(
                () -> {
                    a().a = tripSDKState;
                    e.b = true;
                    c.a().n();
                });
    }

    public void a(com.google.android.libraries.navigation.internal.uh.a_2 routeResults) {
        // The four route-result fields are passed in the order a, c, d, b, and the resulting list
        // is queued as one batch.
        List<com.google.android.libraries.navigation.internal.uu.b_2> requests =
                a()
                        .a(
                                routeResults.a,
                                routeResults.c,
                                routeResults.d,
                                routeResults.b);
        c.a().a(requests);
    }

    public void a(d connectivityState) {
        // Queues a request only when the connection drops: for example, with i=true and an event
        // of false it queues CONNECTIVITY, but with i=false nothing happens.
        if (i) {
            if (!connectivityState.a) {
                c.a().a(
                        a().a(),
                        com.google.android.libraries.navigation.internal.ur.b_2.CONNECTIVITY,
                        /* callback= */ null);
            }
        }

        // Updated after the check so the next event is compared with this one.
        i = connectivityState.a;
    }

    public void a(com.google.android.libraries.navigation.internal.uh.b_2 event) {
        // The request may be null; then the street name and current step stay null and a null
        // request is still handed to the state.
        com.google.android.libraries.navigation.internal.uu.b_2 request =
                a().a(
                        event.a,
                        event.f,
                        event.b,
                        event.e);
        com.google.android.libraries.navigation.internal.dd.az route = event.a.a();
        int stepIndex = event.c;
        int legIndex = event.d;
        String streetName = request == null ? null : request.a.b();
        com.google.android.libraries.navigation.internal.uu.a_2 currentStep = request == null ? null : request.g;
        // The bd_2 callback keeps the route, step, leg and street name, so playback results are
        // reported against the step that produced them.
        c.a().a(
                request, com.google.android.libraries.navigation.internal.ur.b_2.GUIDANCE,
                new bd_2(this, route, stepIndex, legIndex, streetName));
        // Posted even when the request is null.
        a.a(new com.google.android.libraries.navigation.internal.us.c_2(route, stepIndex, legIndex, streetName, currentStep));

        // Step analytics are logged only when the request carried a current step.
        if (currentStep != null) {
            com.google.android.libraries.navigation.internal.eo.l_2 streetInfo = event.e;
            // When street info is missing, the literal text "null" is logged as the street id.
            String streetId = streetInfo == null ? "null" : streetInfo.c();
            com.google.android.libraries.navigation.internal.dd.bg_2 stepSuffix = currentStep.b;
            f.a()
                    .a(
                            new com.google.android.libraries.navigation.internal.us.b_2(
                                    currentStep.a,
                                    stepSuffix.b,
                                    stepSuffix.a,
                                    stepIndex,
                                    currentStep.c,
                                    stepSuffix.d_3,
                                    streetId));
        }
    }

    @Override
    public void a(com.google.android.libraries.navigation.internal.uw.b_2 session) {
        i = false;
        // Subscribers are registered before h is set, so events can reach this handler before the
        // first a(boolean).
        bf.a(a, this);
        h = true;
        b = true;
        // d receives true only when the session kind is GUIDED_NAV and u_2.a(session.b) also
        // holds.
        d.a(session.a == g_2.GUIDED_NAV &&
                com.google.android.libraries.navigation.internal.dn.u_2.a(session.b));
    }

    @Override
    public void a(boolean isDucked) {
        c.a().a(b);
        // The registration a.a(this) happens only on the first a(boolean) after a session start.
        if (h) {
            a.a(this);
            h = false;
        }
    }
}
