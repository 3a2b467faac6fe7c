/*
 * Drives the navigation notification from two event streams: navigation status events and
 * navigation service state changes. onServiceStateChanged picks guidance, route or no content
 * through NotificationComponents. onNavigationStatus handles an actionable status: it records the
 * time, marks an alert pending, refreshes, and schedules a 10-second timeout and a 1-second
 * refresh on the main looper. The fields active, suppressed and lastUpdateTime decide the heads-up
 * flag and whether a last-update time goes into each refresh. Static accessors expose the handler,
 * refresh runnable and active flag outside the instance.
 */
package com.google.android.libraries.navigation.internal.vq;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.routing2.ap_2;
import com.google.android.libraries.navigation.internal.routing3.az;
import com.google.android.libraries.navigation.internal.routing3.bb_2;
import com.google.android.libraries.navigation.internal.clearcut.at;

import java.io.PrintWriter;

public class RefreshController {

    private static final com.google.android.libraries.navigation.internal.aai.d log =
            com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/vq/e");
    private static final int pendingIntentFlags = (Build.VERSION.SDK_INT >= 26 ? 67108864 : 0) | 134217728;
    private final NotificationComponents controller;
    private final Service service;
    private final com.google.android.libraries.navigation.internal.pz.b_2 clock;
    private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.vt.f_2> formatterProvider;
    private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.vr.b_2> routeProvider;

    /**
     * Latest status from onNavigationStatus, stored even when not actionable. Cleared by reset,
     * clearNotification and by leaving guidance.
     */
    private bb_2 navigationStatus;
    private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.vu.a_2>
            contentProvider;
    /**
     * Set by each actionable status and cleared only through deactivate; together with suppressed
     * being false, it makes shouldShowHeadsUp true.
     */
    private boolean active;
    private boolean suppressed;
    private boolean notificationActive;
    private com.google.android.libraries.navigation.internal.ui.a_2 navigationContent;
    /**
     * Clock reading of the last actionable status, with 0 meaning none. It is zeroed by
     * suppression, by reset, and when the guidance route token changes.
     */
    private long lastUpdateTime;
    /**
     * Keeps the status-source report in onServiceStateChanged to at most once per instance; reset
     * does not clear it.
     */
    private boolean headsUpSent;
    /**
     * Set by requestNotification; the one-time report waits for it.
     */
    private boolean notificationRequested;
    private final com.google.android.libraries.navigation.internal.ni.c_2 statusSource;
    private final com.google.android.libraries.navigation.internal.ni.c_2.c_3 statusListener;
    private final Runnable timeoutRunnable = new DismissRunnable(this);
    /**
     * Bound to the main looper, so both runnables run on the UI thread whichever thread posts
     * them.
     */
    private final Handler handler;
    private final Runnable refreshRunnable = new RefreshRunnable(this);
    private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.vw.b_2>
            sessionProvider;
    private final com.google.android.libraries.navigation.internal.bx.l_2 runner;
    /**
     * Token from the last actionable status, compared by reference with the current guidance leg's
     * b field.
     */
    private az lastRouteToken;

    public RefreshController(Service service, com.google.android.libraries.navigation.internal.pz.b_2 clock,
                             NotificationComponents controller,
                             com.google.android.libraries.navigation.internal.bx.l_2 runner,
                             com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.vt.f_2> formatterProvider,
                             com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.vr.b_2> routeProvider,
                             com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.vu.a_2>
                                     contentProvider,
                             com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.vw.b_2>
                                     sessionProvider,
                             com.google.android.libraries.navigation.internal.ni.c_2 statusSource) {
        this.service = service;
        this.clock = clock;
        this.controller = controller;
        this.runner = runner;
        this.formatterProvider = formatterProvider;
        this.routeProvider = routeProvider;
        this.contentProvider = contentProvider;
        this.sessionProvider = sessionProvider;
        this.statusSource = statusSource;
        this.handler = new Handler(Looper.getMainLooper());
        // Obtained once from the source and reused for every later report.
        this.statusListener = statusSource.b();
    }

    public void reset()
    {
        // Both pending callbacks are removed first, so neither can fire against the torn-down
        // state. The flags and lastRouteToken are not reset here.
        this.handler.removeCallbacks(this.refreshRunnable);
        this.handler.removeCallbacks(this.timeoutRunnable);
        this.controller.stopForeground();
        this.controller.sessionHolder.a();
        this.lastUpdateTime = 0;
        this.navigationStatus = null;
        this.navigationContent = null;
    }

    public final void requestNotification()
    {
        // The default content is shown before the request is marked, so the one-time report
        // becomes possible from the next guided state on.
        this.controller.showDefaultContent();
        this.notificationRequested = true;
        this.statusListener.a();
    }

    private boolean isRunnerActive() { return this.runner.b(); }

    public final void setContentIntent(Intent intent) { this.controller.setContentIntent(intent); }

    private boolean shouldShowHeadsUp()
    {
        // Heads-up is asked for only while an actionable status is active and suppression is off.
        if (active && !suppressed) {
            this.runner.b();
            return true;
        }
        return false;
    }

    /**
     * For example, lastUpdateTime 5000 with suppressed true gives false, and lastUpdateTime 0
     * gives false either way.
     */
    private boolean hasLastUpdate() { return lastUpdateTime != 0 && !suppressed; }

    public final void refreshNotification()
    {
        // Sends a snapshot of the current flags and state; NotificationComponents ignores it if no
        // controller is shown.
        this.controller.updateNotification(shouldShowHeadsUp(), hasLastUpdate(), lastUpdateTime,
                                           navigationContent, navigationStatus);
    }

    public void clearNotification()
    {
        // Unlike reset, this leaves pending callbacks, lastUpdateTime and the session holder
        // untouched.
        this.navigationContent = null;
        this.navigationStatus = null;
        this.controller.stopForeground();
    }

    public void setHeadsUpSuppressed(boolean isSuppressed)
    {
        this.suppressed = isSuppressed;
        // Suppressing zeroes lastUpdateTime, so lifting suppression later does not bring back an
        // old time.
        if (isSuppressed) {
            this.lastUpdateTime = 0;
        }
    }

    public final void dump(String prefix, PrintWriter writer)
    {
        // Only the suppression flag is written, indented two spaces beyond the given prefix.
        writer.println(prefix + "NavigationStatusNotificationContent:");
        prefix = prefix + "  ";
        writer.println(prefix + "areHeadsUpNotificationsSuppressed: " + this.suppressed);
    }

    public void onNavigationStatus(com.google.android.libraries.navigation.internal.uh.b_2 event)
    {
        // Stored before the check, so even a non-actionable status reaches the next refresh.
        this.navigationStatus = event.a;
        if (isActionable(event)) {
            // The fields are set before refreshNotification, so this refresh carries heads-up, the
            // new time and the pending alert.
            this.lastUpdateTime = this.clock.c();
            this.lastRouteToken = event.a.a();
            this.runner.b();
            this.controller.alertPending = true;
            this.notificationActive = true;
            this.active = true;
            refreshNotification();
            // Each actionable status restarts both timers, at 10000 ms and 1000 ms from now.
            // Statuses arriving every 5 s would therefore keep the timeout from ever running.
            this.handler.removeCallbacks(this.timeoutRunnable);
            this.handler.postDelayed(this.timeoutRunnable, 10000);
            this.handler.removeCallbacks(this.refreshRunnable);
            this.handler.postDelayed(this.refreshRunnable, 1000);
        }
    }
    private boolean isActionable(com.google.android.libraries.navigation.internal.uh.b_2 event)
    {
        // Suppression rejects every status; otherwise only ACT and PREPARE count as actionable.
        if (this.suppressed) {
            return false;
        }
        ap_2.a_2 navStatus = event.a.a;
        return navStatus == ap_2.a_2.ACT ||
                navStatus == ap_2.a_2.PREPARE;
    }

    public void onServiceStateChanged(com.google.android.libraries.navigation.internal.uy.m_2 state)
    {
        // g() only decides whether a log line naming guided or free is written.
        if (state.g()) {
            if (state.f()) {
                com.google.android.libraries.navigation.internal.aai.d.b.a(
                        "onNavigationServiceStateEvent: %s", "guided");
            } else {
                com.google.android.libraries.navigation.internal.aai.d.b.a(
                        "onNavigationServiceStateEvent: %s", "free");
            }
        }
        // Leaving guidance drops both navigation fields before any content is chosen.
        if (!state.f()) {
            if (this.navigationContent != null && state.e()) {
                this.runner.b();
            }
            this.navigationContent = null;
            this.navigationStatus = null;
        }
        if (state.f()) {
            this.navigationContent = state.d().i.c();
            // A reference mismatch with the last actionable token zeroes the time, so
            // hasLastUpdate reports false for a different route.
            if (this.lastRouteToken != this.navigationContent.b) {
                this.lastUpdateTime = 0;
            }
            // The last argument is the runner result, which decides whether showNavigationContent
            // builds its b_2 state.
            this.controller.showNavigationContent(state.d(), this.shouldShowHeadsUp(),
                    this.hasLastUpdate(), this.lastUpdateTime, this.navigationContent,
                    this.navigationStatus, this.isRunnerActive());
            // Sent at most once, and only after requestNotification; for example, a guided state
            // before any request sends nothing.
            if (!this.headsUpSent && this.notificationRequested) {
                this.statusListener.a((at) this.statusSource.a(
                        com.google.android.libraries.navigation.internal.nj.y_2.h));
                this.headsUpSent = true;
            }
        } else if (state.e()) {
            // When not guided but e() holds, the route summary from c() is shown; otherwise the
            // service leaves the foreground.
            this.controller.showRouteContent(state.c());
        } else {
            this.controller.stopForeground();
        }
    }

    // Accessors used by the delayed runnables.
    public static Handler getHandler(RefreshController controller) {
        return controller.handler;
    }

    public static void deactivate(RefreshController controller, boolean active) {
        controller.active = false;
    }

    public static Runnable getRefreshRunnable(RefreshController controller) {
        return controller.refreshRunnable;
    }

    public static boolean isActive(RefreshController controller) {
        return controller.active;
    }
}
