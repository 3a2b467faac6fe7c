/*
 * Holds the one active NotificationContentController and replaces it with one of three kinds of
 * content: a default title-only message, a route summary, or live guidance with a maneuver icon.
 * Each show method builds a NotificationStyler and wraps it in a new controller that shares this
 * object's intent, colors, settings, listener, service state and session holder. It stores the
 * controller in activeContent and then calls updateNotification, which forwards the given state,
 * the pending-alert flag and the content intent to showOrUpdate. stopForeground drops the
 * controller, so updates do nothing until a show method runs again.
 */
package com.google.android.libraries.navigation.internal.vq;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.app.NotificationManagerCompat;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.routing3.bb_2;
import com.google.android.libraries.navigation.internal.q.b_2;
import com.google.android.libraries.navigation.internal.ui.a_2;
import com.google.android.libraries.navigation.internal.summary.p_2;

public class NotificationComponents {
    private static final com.google.android.libraries.navigation.internal.aai.d
            logger = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/vq/c");
    /**
     * Built once from 48.0, and resolved against the service context each time a guidance icon is
     * drawn.
     */
    private static final com.google.android.libraries.navigation.internal.qr.z_2 iconSize =
            com.google.android.libraries.navigation.internal.qr.b_2.a(48.0);
    /**
     * Public so that RefreshController can call into it directly during its reset.
     */
    public final com.google.android.libraries.navigation.internal.up.b_2 sessionHolder;
    private final com.google.android.libraries.navigation.internal.up.a_2 serviceState;
    private final com.google.android.libraries.navigation.internal.hh.a_2 settings;
    /**
     * RefreshController sets this to true when an actionable status arrives. Only an
     * updateNotification that finds an active controller clears it, so with no controller the flag
     * waits for the next one.
     */
    public boolean alertPending;
    private final NotificationManagerCompat notificationManager;
    private final Service service;
    private final Intent intent;
    /**
     * Passed only to RemoteNotificationContent, which reads the current session from it on each
     * stateful apply.
     */
    private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ur.a_2> stateProvider;
    private final com.google.android.libraries.navigation.internal.vr.f_2 routeFormatter;
    private final com.google.android.libraries.navigation.internal.hj.b_2 listener;
    private final com.google.android.libraries.navigation.internal.vt.k headsUpCache;
    private final com.google.android.libraries.navigation.internal.vt.k expandedCache;
    private final p_2 viewModelFactory;
    private final com.google.android.libraries.navigation.internal.bx.l_2 runner;
    private final NotificationColor colors;

    /**
     * Null until setContentIntent runs; every update forwards it as is, null included.
     */
    private PendingIntent contentIntent;
    /**
     * Null before the first show call and after stopForeground; each show method replaces it
     * outright rather than updating it.
     */
    private NotificationContentController activeContent;
    private boolean foregroundStarted;

    public NotificationComponents(
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ur.a_2> stateProvider,
            Intent intent,
            com.google.android.libraries.navigation.internal.vr.f_2 routeFormatter, p_2 viewModelFactory,
            com.google.android.libraries.navigation.internal.bx.l_2 runner, NotificationColor colors, Service service,
            com.google.android.libraries.navigation.internal.hh.a_2 settings,
            com.google.android.libraries.navigation.internal.hj.b_2 listener,
            com.google.android.libraries.navigation.internal.up.b_2 sessionHolder,
            com.google.android.libraries.navigation.internal.up.a_2 serviceState) {
        this.stateProvider = stateProvider;
        this.intent = intent;
        this.routeFormatter = az.a(routeFormatter);
        this.viewModelFactory = az.a(viewModelFactory);
        this.runner = az.a(runner);
        this.service = az.a(service);
        this.colors = az.a(colors);
        this.settings = az.a(settings);
        this.listener = listener;

        this.sessionHolder = sessionHolder;
        this.serviceState = serviceState;
        this.expandedCache = new com.google.android.libraries.navigation.internal.vt.k();
        this.headsUpCache = new com.google.android.libraries.navigation.internal.vt.k();
        this.notificationManager = NotificationManagerCompat.from(service);
    }

    /**
     * Passing true to Service.stopForeground also removes the notification. Clearing activeContent
     * makes later updateNotification calls return early.
     */
    public void stopForeground() {
        this.service.stopForeground(true);
        this.serviceState.a = null;
        this.foregroundStarted = false;
        this.activeContent = null;
    }

    /**
     * Title-only content whose keepsServiceForeground answers false, pushed with no heads-up, a
     * zero start time and no guidance state.
     */
    public final void showDefaultContent() {
        TitleNotificationContent content = new TitleNotificationContent(
                this.service.getString(com.google.android.libraries.navigation.internal.fo.g_2.af), this.colors,
                this.service);
        this.activeContent = new NotificationContentController(/*icon*/
                null, /*label*/
                this.service.getString(com.google.android.libraries.navigation.internal.fo.g_2.Y),
                content, this.intent, this.colors, this.settings, this.listener, this.service,
                this.serviceState, this.sessionHolder, false);
        this.updateNotification(false, false, 0, null, null);
    }
    /**
     * The PendingIntent is built through yr.a_2.a with request code 0, combining that class's flag
     * constant with the same trailing flag bit the stylers use. Later updates pick up the new
     * value; nothing is re-shown here.
     */
    public final void setContentIntent(Intent intent) {
        this.contentIntent = az.a(com.google.android.libraries.navigation
                                                             .internal.yr.a_2.a(
                    this.service, 0, intent,
                    com.google.android.libraries.navigation.internal.yr.a_2.a |
                            134217728));
    }

    public final void updateNotification(boolean isHeadsUp, boolean hasLastUpdate, long startTime,
                                         a_2 navigationContent,
                                         bb_2 navigationStatus) {
        // Read into a local so that the null check and the call use the same reference.
        NotificationContentController activeContent = this.activeContent;
        if (activeContent == null) {
            return;
        }

        activeContent.showOrUpdate(isHeadsUp, hasLastUpdate, startTime, navigationContent,
                                   navigationStatus, this.alertPending, this.contentIntent);
        // Cleared only after a delivered update, so each actionable status yields at most one
        // alerting update.
        this.alertPending = false;
    }

    public final void showRouteContent(com.google.android.libraries.navigation.internal.vp.g_2 t)
    {
        // From the formatter's summary, d() becomes the title, c() the text, b() the subtext and
        // a() the optional component for the content intent.
        com.google.android.libraries.navigation.internal.vr.h_2 summary = this.routeFormatter.a(t);

        ComponentNotificationContent content = new ComponentNotificationContent(
                /*title*/
                summary.d(), /*text*/
                summary.c(), /*subtext*/
                summary.b(),
                summary.a(), this.intent, this.colors,
                this.runner, this.service);
        this.activeContent = new NotificationContentController(
                /*icon*/
                null, /*label*/
                this.service.getString(com.google.android.libraries.navigation.internal.fo.g_2.Y),
                content, this.intent, this.colors, this.settings, this.listener, this.service,
                this.serviceState, this.sessionHolder, false);
        // Route content carries no heads-up, start time or guidance state.
        this.updateNotification(false, false, 0, null, null);
    }

    public final void showNavigationContent(com.google.android.libraries.navigation.internal.vp.h_2 t,
                                            boolean isHeadsUp, boolean hasLastUpdate,
                                            long startTime, a_2 navigationContent,
                                            bb_2 navigationStatus, boolean racRoadEvent)
    {
        com.google.android.libraries.navigation.internal.vt.r_2 summary = this.viewModelFactory.a(t);
        // currentLeg may be null. When it is null, no icon spec is built, and the racRoadEvent
        // state gets placeholder strings instead of summary text.
        com.google.android.libraries.navigation.internal.dd.az currentLeg = t.i.c().b;
        com.google.android.libraries.navigation.internal.cy.b_2.a_2 spec;
        if (currentLeg != null) {
            spec = com.google.android.libraries.navigation.internal.vt.n_2.a(
                 currentLeg, t.b());
        } else {
            spec = null;
        }
        b_2 state = null;
        // The b_2 state is built only when racRoadEvent is set. RefreshController passes its
        // runner result in this position.
        if (racRoadEvent) {
            state = new b_2();
            // Its b string is always summary a(), whether or not a leg exists.
            state.a = 0;
            state.b(summary.a().toString());
            if (currentLeg == null) {
                // With no current leg, the a and c strings are a single space rather than summary
                // text.
                state.a(" ");
                state.c(" ");
            } else {
                state.a(summary.e().toString());
                state.c(summary.i());
                if (spec != null) {
                    // The state bitmap is drawn from the same spec at size 256, separate from the
                    // notification icon below.
                    state.b = com.google.android.libraries.navigation.internal.vt.n_2.a(spec, 256);
                }
            }
        }
        Bitmap icon = null;
        // The large icon uses iconSize converted for this service, and stays null when there is no
        // leg.
        if (spec != null) {
            icon = com.google.android.libraries.navigation.internal.vt.n_2.a(
                    spec, iconSize.c(this.service));
        }

        // Summary accessors map as follows: a() to primaryText, g() to sourceText, d() to
        // distanceText, j() to etaText, l() to subtitle, e() to title and c() to detail.
        RemoteNotificationContent content = new RemoteNotificationContent(
                state, summary.a(), summary.g(), summary.d(), summary.j(),
                summary.l(), summary.e(), summary.c(), icon, this.intent, this.colors, this.runner,
                this.stateProvider, this.service);
        // Unlike the other show methods, this controller gets the icon and the label resource j
        // instead of Y.
        this.activeContent = new NotificationContentController(
                /*icon*/
                icon, /*label*/
                this.service.getString(com.google.android.libraries.navigation.internal.fo.g_2.j), content,
                this.intent, this.colors,
                this.settings, this.listener, this.service, this.serviceState, this.sessionHolder, false);
        // Only this show method passes the caller's heads-up flag, timing and guidance state
        // through to the update.
        this.updateNotification(isHeadsUp, hasLastUpdate, startTime, navigationContent, navigationStatus);
    }
}
