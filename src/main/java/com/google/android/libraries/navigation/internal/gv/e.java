/*
 * Builds the presenter for a reroute prompt. It reads location and reason data from the prompt,
 * formats its texts, records interaction parameters and picks which accept and dismiss cards to
 * show. The constructor hands shared services to i_2 and then runs configure, so the cards are set
 * by the end of construction. A choice on a card reaches an h_2 listener, which posts it along
 * with the reroute type. y publishes a route state built from the prompt's routes and
 * resolveDisplayMode to stateController, and z clears that state before the superclass teardown
 * runs.
 */
package com.google.android.libraries.navigation.internal.gv;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.routing2.cg_2;
import com.google.android.libraries.navigation.internal.routing2.cv;
import com.google.android.libraries.navigation.internal.navconfig2.dq;

import java.util.concurrent.Executor;

public class e extends i_2<com.google.android.libraries.navigation.internal.vp.c_2> {
    /**
     * Only f calls etaProvider.a(), and it does so on every call, so the ETA it passes on is the
     * provider's value at that moment rather than at construction.
     */
    private final com.google.android.libraries.navigation.internal.gw.b_2.b_3 etaProvider;
    /**
     * Fixed at construction. When true, configure returns before looking at the prompt's decision
     * and always shows a dismiss card built with flag true and a non-auto accept card.
     */
    private final boolean showNewEtaLayout;
    /**
     * Checked through c() before each use; when c() is false, both publishing and clearing route
     * state do nothing.
     */
    private final com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.ga.c_2> stateController;
    private final com.google.android.libraries.navigation.internal.bx.l_2 projectedModeController;

    public e(com.google.android.libraries.navigation.internal.vp.c_2 prompt,
            com.google.android.libraries.navigation.internal.gw.b_2.b_3 etaProvider, long deadline,
            com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.ga.c_2> stateController,
            com.google.android.libraries.navigation.internal.je.e eventBus,
            com.google.android.libraries.navigation.internal.ur.a_2 speechPlayer,
            com.google.android.libraries.navigation.internal.pz.b_2 clock, Context context,
            com.google.android.libraries.navigation.internal.js.h_2 navigationState,
            com.google.android.libraries.navigation.internal.ms.l_2 propertyHelper,
            com.google.android.libraries.navigation.internal.ms.h_2 eventLogger,
            com.google.android.libraries.navigation.internal.bx.l_2 projectedModeController,
            com.google.android.libraries.navigation.internal.abh.bf functionQueue, Executor executor,
            com.google.android.libraries.navigation.internal.gv.c_2.a_2 callback,
            com.google.android.libraries.navigation.internal.db.a_2 analytics, boolean useCelsius,
            com.google.android.libraries.navigation.internal.t.a_2 preferences) {
        super(prompt, context, eventBus, navigationState, speechPlayer, context.getResources(), clock, propertyHelper, eventLogger, functionQueue, executor, callback, useCelsius, deadline, preferences);
        this.etaProvider = com.google.android.libraries.navigation.internal.aae.az.a(etaProvider, "etaProvider");
        this.stateController = com.google.android.libraries.navigation.internal.aae.az.a(stateController, "stateController");
        this.projectedModeController = com.google.android.libraries.navigation.internal.aae.az.a(projectedModeController, "projectedModeController");
        // navigationState.c() is read twice. A null result makes this false, which leaves
        // configure on the decision-driven card layout.
        this.showNewEtaLayout = navigationState.c() != null && navigationState.c().a.aL;
        // configure branches on showNewEtaLayout, so it has to run after that field is assigned.
        configure(analytics);
    }

    private final void configure(com.google.android.libraries.navigation.internal.db.a_2 analytics) {
        // A single formatter, configured with analytics and the inherited c, turns each reason
        // field into text.
        com.google.android.libraries.navigation.internal.df.l_2.a_2 formatterBuilder = com.google.android.libraries.navigation.internal.df.l_2.a();
        formatterBuilder.b = analytics;
        formatterBuilder.a = c;
        com.google.android.libraries.navigation.internal.df.l_2 formatter = formatterBuilder.a();
        formatterBuilder.f = false;
        formatterBuilder.a();
        // A prompt without a location falls back to cg_2.a, and a location without a reason falls
        // back to aw.a, so every later field read has an object to work on.
        cg_2 location = ((com.google.android.libraries.navigation.internal.vp.c_2) this.b).a.e;
        if (location == null) {
            location = cg_2.a;
        }
        com.google.android.libraries.navigation.internal.aep.aw reason = location.i;
        if (reason == null) {
            reason = com.google.android.libraries.navigation.internal.aep.aw.a;
        }
        // Reason field n is formatted into the inherited field i and field p into l, while a and b
        // receive empty arrays.
        this.i = formatter.a(reason.n);
        CharSequence description = formatter.a(reason.p);
        a(new CharSequence[]{});
        b(new CharSequence[]{});
        // The result of this check is not used.
        TextUtils.isEmpty(formatter.a(reason.q).toString());
        this.l = description;
        as.a(location, analytics, this);
        // The interaction parameters stored in m come from the location's d_3 and c, tagged with
        // category DIRECTIONS and code ac.
        com.google.android.libraries.navigation.internal.mz.aq.a_2 interactionBuilder = com.google.android.libraries.navigation.internal.mz.aq.a();
        interactionBuilder.b = location.d_3;
        com.google.android.libraries.navigation.internal.mz.aq.a_2 tapBuilder = interactionBuilder.a(location.c);
        tapBuilder.e = dq.b_2.DIRECTIONS;
        tapBuilder.d = com.google.android.libraries.navigation.internal.agj.j_2.ac;
        this.m = tapBuilder.a();
        // With the new layout the pair is fixed: dismiss is built with true and accept with
        // (false, false). The early return skips the decision switch.
        if (this.showNewEtaLayout) {
            com.google.android.libraries.navigation.internal.gw.b_2.a_2 dismiss = buildDismissCard(true);
            com.google.android.libraries.navigation.internal.gw.b_2.a_2 accept = buildAcceptCard(false, false);
            b(dismiss);
            c(accept);
            return;
        }
        // Otherwise the prompt's decision picks the cards, and a code that the lookup cannot map
        // becomes REJECT. Ordinal 0 gives the same pair as the new layout. Ordinal 1 swaps the
        // flags, so dismiss gets false and accept is auto. Ordinal 2 shows only an auto accept
        // card with newEta set. Any other ordinal adds no card.
        cv.a_2.a_3 decision = cv.a_2.a_3.a(((com.google.android.libraries.navigation.internal.vp.c_2) this.b).a.d);
        if (decision == null) {
            decision = cv.a_2.a_3.REJECT;
        }
        switch (decision.ordinal()) {
            case 1:
                com.google.android.libraries.navigation.internal.gw.b_2.a_2 dismiss2 = buildDismissCard(false);
                com.google.android.libraries.navigation.internal.gw.b_2.a_2 accept2 = buildAcceptCard(true, false);
                // Dismiss goes through b and accept through c, so the accept card is the one i_2
                // records and J returns.
                b(dismiss2);
                c(accept2);
                return;
            case 2:
                c(buildAcceptCard(true, true));
                return;
            case 0:
                com.google.android.libraries.navigation.internal.gw.b_2.a_2 dismiss3 = buildDismissCard(true);
                com.google.android.libraries.navigation.internal.gw.b_2.a_2 accept3 = buildAcceptCard(false, false);
                b(dismiss3);
                c(accept3);
                return;
            default:
                // No card passes through c on this path, so currentCard stays null after
                // construction.
                return;
        }
    }

    // Reports the user's choice on this reroute card.
    private final com.google.android.libraries.navigation.internal.gv.b_2.b_3 createListener(boolean natural) {
        return new h_2(this, natural);
    }

    // Maps the reroute type to how the new route is shown.
    private final com.google.android.libraries.navigation.internal.dh.j_2 resolveDisplayMode() {
        // The reroute type code comes from the prompt's a.c, and a code that the lookup cannot map
        // falls back to REROUTE_TYPE_BETTER_ETA. Ordinals 1 and 3 both give SHOW_AS_NEW_CLOSED and
        // 2 gives SHOW_AS_NEW_CURRENT. Any other ordinal, for example 0 or 4, gives
        // SHOW_AS_CURRENT_FASTER.
        com.google.android.libraries.navigation.internal.aey.l_2 rerouteType = com.google.android.libraries.navigation.internal.aey.l_2.a(((com.google.android.libraries.navigation.internal.vp.c_2) this.b).a.c);
        if (rerouteType == null) {
            rerouteType = com.google.android.libraries.navigation.internal.aey.l_2.REROUTE_TYPE_BETTER_ETA;
        }
        switch (rerouteType.ordinal()) {
            case 1:
            case 3:
                return com.google.android.libraries.navigation.internal.dh.j_2.SHOW_AS_NEW_CLOSED;
            case 2:
                return com.google.android.libraries.navigation.internal.dh.j_2.SHOW_AS_NEW_CURRENT;
            default:
                return com.google.android.libraries.navigation.internal.dh.j_2.SHOW_AS_CURRENT_FASTER;
        }
    }

    /**
     * Every accept card gets label aU, second text aS, type ACCEPT, k set to true and listener
     * flag true. newEta picks interaction codes Y and ad for g and h instead of Z and ae, both
     * built on c().d. isAuto goes to a and, when true, also sets i. For example, configure's
     * ordinal 2 case calls (true, true), which gives codes Y and ad with i set.
     */
    private final com.google.android.libraries.navigation.internal.gw.b_2.a_2 buildAcceptCard(boolean isAuto, boolean newEta) {
        com.google.android.libraries.navigation.internal.gv.b_2.c_2 onClick = a(isAuto);
        onClick.k = true;
        onClick.c = com.google.android.libraries.navigation.internal.qr.a_2.a(com.google.android.libraries.navigation.internal.fo.g_2.aU);
        onClick.d = com.google.android.libraries.navigation.internal.qr.a_2.a(com.google.android.libraries.navigation.internal.fo.g_2.aS);
        onClick.e = com.google.android.libraries.navigation.internal.gw.b_2.a_2.a_3.ACCEPT;
        onClick.f = createListener(true);
        com.google.android.libraries.navigation.internal.mz.aq baseParams = c();
        if (newEta) {
            com.google.android.libraries.navigation.internal.mz.aq.a_2 assertPlaceSearch = com.google.android.libraries.navigation.internal.mz.aq.a();
            assertPlaceSearch.b = baseParams.d;
            assertPlaceSearch.d = com.google.android.libraries.navigation.internal.agj.j_2.Y;
            onClick.g = assertPlaceSearch.a();
            com.google.android.libraries.navigation.internal.mz.aq.a_2 countAutocompleteCompleted = com.google.android.libraries.navigation.internal.mz.aq.a();
            countAutocompleteCompleted.b = baseParams.d;
            countAutocompleteCompleted.d = com.google.android.libraries.navigation.internal.agj.j_2.ad;
            onClick.h = countAutocompleteCompleted.a();
        } else {
            com.google.android.libraries.navigation.internal.mz.aq.a_2 assertPlaceSearch2 = com.google.android.libraries.navigation.internal.mz.aq.a();
            assertPlaceSearch2.b = baseParams.d;
            assertPlaceSearch2.d = com.google.android.libraries.navigation.internal.agj.j_2.Z;
            onClick.g = assertPlaceSearch2.a();
            com.google.android.libraries.navigation.internal.mz.aq.a_2 countAutocompleteCompleted2 = com.google.android.libraries.navigation.internal.mz.aq.a();
            countAutocompleteCompleted2.b = baseParams.d;
            countAutocompleteCompleted2.d = com.google.android.libraries.navigation.internal.agj.j_2.ae;
            onClick.h = countAutocompleteCompleted2.a();
        }
        if (isAuto) {
            onClick.i = true;
        }
        return onClick.a();
    }

    /**
     * A dismiss card gets label aT, type DISMISS, listener flag false and interaction codes ab and
     * af on c().d. Unlike the accept card it sets no second text, k or i, and preselect only
     * reaches a.
     */
    private final com.google.android.libraries.navigation.internal.gw.b_2.a_2 buildDismissCard(boolean preselect) {
        com.google.android.libraries.navigation.internal.gv.b_2.c_2 onClick = a(preselect);
        onClick.c = com.google.android.libraries.navigation.internal.qr.a_2.a(com.google.android.libraries.navigation.internal.fo.g_2.aT);
        onClick.e = com.google.android.libraries.navigation.internal.gw.b_2.a_2.a_3.DISMISS;
        onClick.f = createListener(false);
        com.google.android.libraries.navigation.internal.mz.aq baseParams = c();
        com.google.android.libraries.navigation.internal.mz.aq.a_2 assertAutocompleteCompleted = com.google.android.libraries.navigation.internal.mz.aq.a();
        assertAutocompleteCompleted.b = baseParams.d;
        assertAutocompleteCompleted.d = com.google.android.libraries.navigation.internal.agj.j_2.ab;
        onClick.g = assertAutocompleteCompleted.a();
        com.google.android.libraries.navigation.internal.mz.aq.a_2 requestCompleted = com.google.android.libraries.navigation.internal.mz.aq.a();
        requestCompleted.b = baseParams.d;
        requestCompleted.d = com.google.android.libraries.navigation.internal.agj.j_2.af;
        onClick.h = requestCompleted.a();
        return onClick.a();
    }

    @Override
    public final void C() {
        // Records one event through h.d(), carrying c().d, category DIRECTIONS and code i.
        com.google.android.libraries.navigation.internal.ms.f_2 eventBuilder = this.h.d();
        com.google.android.libraries.navigation.internal.mz.aq.a_2 assertExplicitCategory = com.google.android.libraries.navigation.internal.mz.aq.a();
        assertExplicitCategory.b = c().d;
        assertExplicitCategory.e = dq.b_2.DIRECTIONS;
        assertExplicitCategory.d = com.google.android.libraries.navigation.internal.agj.j_2.i;
        eventBuilder.a(assertExplicitCategory.a());
    }

    @Override
    public com.google.android.libraries.navigation.internal.uu.b_2 f() {
        // Each call rebuilds the result from four things: the location (defaulting to cg_2.a), the
        // ETA from etaProvider, the status text for the decision (defaulting to REJECT) and f.e().
        cg_2 location = ((com.google.android.libraries.navigation.internal.vp.c_2) this.b).a.e;
        if (location == null) {
            location = cg_2.a;
        }
        int eta = this.etaProvider.a();
        cv.a_2.a_3 decision = cv.a_2.a_3.a(((com.google.android.libraries.navigation.internal.vp.c_2) this.b).a.d);
        if (decision == null) {
            decision = cv.a_2.a_3.REJECT;
        }
        return as.a(location, eta, getStatusText(decision), f.e());
    }

    /**
     * Calls projectedModeController.b() first and then picks the text. Ordinal 0 fills string aV
     * with the accept label aU, and ordinal 1 fills aW with the dismiss label aT. Any other
     * ordinal yields null, for example 2, where configure shows only an accept card.
     */
    private final String getStatusText(cv.a_2.a_3 decision) {
        this.projectedModeController.b();
        switch (decision.ordinal()) {
            case 0:
                return this.g.getString(com.google.android.libraries.navigation.internal.fo.g_2.aV, this.g.getString(com.google.android.libraries.navigation.internal.fo.g_2.aU));
            case 1:
                return this.g.getString(com.google.android.libraries.navigation.internal.fo.g_2.aW, this.g.getString(com.google.android.libraries.navigation.internal.fo.g_2.aT));
            default:
                return null;
        }
    }

    @Override
    public void y() {
        // super.y() runs first, so route state is published after the base class's own work.
        super.y();
        publishRouteState();
    }

    @Override
    public void z() {
        // Mirrors y: the route state is cleared before super.z() runs.
        clearRouteState();
        super.z();
    }

    private final void clearRouteState() {
        // Returns with no change when stateController.c() is false.
        if (!this.stateController.c()) {
            return;
        }
        // Puts a null state in place of the one publishRouteState set.
        this.stateController.a().a((com.google.android.libraries.navigation.internal.gc.g_2) null);
    }

    private final void publishRouteState() {
        if (!this.stateController.c()) {
            return;
        }
        // The state is built from the gc.g_2.h() builder. It combines the value ar.a makes from 0
        // and the two entries, the prompt's c and b.d(), with the display mode chosen by
        // resolveDisplayMode.
        com.google.android.libraries.navigation.internal.gc.g_2 state = com.google.android.libraries.navigation.internal.gc.g_2.h().a(com.google.android.libraries.navigation.internal.dd.ar.a(0, new com.google.android.libraries.navigation.internal.dd.an_2[]{((com.google.android.libraries.navigation.internal.vp.c_2) this.b).c, ((com.google.android.libraries.navigation.internal.vp.c_2) this.b).b.d()})).a(resolveDisplayMode()).a();
        this.stateController.a().a(state);
    }
}
