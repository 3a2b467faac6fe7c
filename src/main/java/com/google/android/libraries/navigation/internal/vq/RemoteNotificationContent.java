/*
 * Supplies the notification content for active guidance: maneuver title, subtitle, primary and
 * detail lines, a source/distance/ETA line and an optional large icon. These go to the builder and
 * to the compact, heads-up and expanded RemoteViews. formatText joins two strings through a format
 * resource when both exist and otherwise uses whichever is present, so partial summaries still
 * fill each line. applyWithState also updates the optional b_2 state with heads-up timing and
 * passes guidance content to the current session from stateProvider.
 */
package com.google.android.libraries.navigation.internal.vq;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.incident.l_2;
import com.google.android.libraries.navigation.internal.routing3.bb_2;
import com.google.android.libraries.navigation.internal.q.b_2;
import com.google.android.libraries.navigation.internal.ui.a_2;

final class RemoteNotificationContent implements NotificationStyler {
    private static final int pendingIntentFlags = (Build.VERSION.SDK_INT >= 26 ? 67108864 : 0) | 134217728;
    /**
     * Null unless showNavigationContent built one. applyWithState changes its fields, so the
     * creator sees those changes.
     */
    private final b_2 state;
    private final CharSequence primaryText;
    private final CharSequence detail;
    private final CharSequence title;
    private final CharSequence subtitle;
    private final Service service;
    private final Bitmap largeIcon;
    private final CharSequence sourceText;
    private final NotificationColor colors;
    private final PendingIntent serviceIntent;
    private final com.google.android.libraries.navigation.internal.bx.l_2 runner;
    private final CharSequence etaText;
    private final CharSequence distanceText;
    private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ur.a_2> stateProvider;
    private final NotificationManagerCompat notificationManager;

    public RemoteNotificationContent(b_2 state,
                                     CharSequence primaryText, CharSequence sourceText,
                                     CharSequence distanceText, CharSequence etaText,
                                     CharSequence subtitle, CharSequence title, CharSequence detail,
                                     Bitmap largeIcon, Intent invalidateIntent,
                                     NotificationColor colors,
                                     com.google.android.libraries.navigation.internal.bx.l_2 runner,
                                     com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ur.a_2> stateProvider,
                                     Service service) {
        this.stateProvider = stateProvider;
        this.state = state;
        this.primaryText = primaryText;
        this.sourceText = sourceText;
        this.distanceText = distanceText;
        this.etaText = etaText;
        this.subtitle = subtitle;
        this.title = title;
        this.detail = detail;
        this.largeIcon = largeIcon;
        this.service = az.a(service);
        this.colors = az.a(colors);
        this.runner = az.a(runner);
        this.notificationManager = NotificationManagerCompat.from(service);
        this.serviceIntent = PendingIntent.getService(service, 0, invalidateIntent, pendingIntentFlags);
    }

    /**
     * For example, first "Main St" with empty second returns "Main St", and both present returns
     * the resource formatted with first then second. With both empty the result comes from second,
     * so a null second throws NullPointerException.
     */
    private String formatText(int id, CharSequence first, CharSequence second)
    {
        String value;
        if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) {
            if (TextUtils.isEmpty(first)) {
                value = second.toString();
            } else {
                value = first.toString();
            }
        } else {
            value = service.getApplicationContext().getResources().getString(id, first, second);
        }
        return value;
    }

    @Override
    public void applyToBuilder(NotificationCompat.Builder builder)
    {
        CharSequence formatted = formatText(com.google.android.libraries.navigation.internal.fo.g_2.m, this.title,
                this.subtitle);
        // The title falls back to primaryText only when title and subtitle are both empty.
        builder.setContentTitle(TextUtils.isEmpty(formatted) ? this.primaryText : formatted);
        // The content text joins detail and ETA through resource n with the same fallback.
        builder
            .setContentText(formatText(com.google.android.libraries.navigation.internal.fo.g_2.n, this.detail, this.etaText));
    }

    @Override
    public void applyToCompactView(RemoteViews view)
    {
        CharSequence formatted = formatText(com.google.android.libraries.navigation.internal.fo.g_2.m, this.title,
                this.subtitle);
        // The compact view repeats the builder's title and text logic on views g and h.
        view.setTextViewText(com.google.android.libraries.navigation.internal.fo.c_2.g,
                TextUtils.isEmpty(formatted) ? this.primaryText : formatted);
        view.setTextViewText(com.google.android.libraries.navigation.internal.fo.c_2.h,
                formatText(com.google.android.libraries.navigation.internal.fo.g_2.n, this.detail, this.etaText));
        // This styler always selects the g/h pair over k, with the same values as
        // ComponentNotificationContent's two-line branch.
        view.setViewVisibility(com.google.android.libraries.navigation.internal.fo.c_2.g, 0);
        view.setViewVisibility(com.google.android.libraries.navigation.internal.fo.c_2.h, 0);
        view.setViewVisibility(com.google.android.libraries.navigation.internal.fo.c_2.k, 8);
    }

    @Override
    public void applyToHeadsUpView(RemoteViews view)
    {
        // Title and subtitle are written even when empty.
        view.setTextViewText(com.google.android.libraries.navigation.internal.fo.c_2.b, this.title);
        view.setTextViewText(com.google.android.libraries.navigation.internal.fo.c_2.c, this.subtitle);
    }

    @Override
    public void applyToExpandedView(RemoteViews view)
    {
        view.setTextViewText(com.google.android.libraries.navigation.internal.fo.c_2.q, this.title);
        view.setViewVisibility(com.google.android.libraries.navigation.internal.fo.c_2.q,
                TextUtils.isEmpty(this.title) ? 8 : 0);
        view.setTextViewText(com.google.android.libraries.navigation.internal.fo.c_2.m, this.primaryText);
        view.setViewVisibility(com.google.android.libraries.navigation.internal.fo.c_2.m,
                TextUtils.isEmpty(this.primaryText) ? 8 : 0);
        // The combined line needs all three parts. If any one is empty, p gets the value the other
        // branches give empty fields.
        if (!TextUtils.isEmpty(this.sourceText) && !TextUtils.isEmpty(this.distanceText) &&
                !TextUtils.isEmpty(this.etaText)) {
            view.setViewVisibility(com.google.android.libraries.navigation.internal.fo.c_2.p, 0);
            view.setTextViewText(com.google.android.libraries.navigation.internal.fo.c_2.p,
                    service.getApplicationContext()
                            .getResources()
                            .getString(com.google.android.libraries.navigation.internal.fo.g_2.l, this.sourceText,
                                    this.distanceText, this.etaText));
        } else {
            view.setViewVisibility(com.google.android.libraries.navigation.internal.fo.c_2.p, 8);
        }
    }

    /**
     * Fetched fresh from stateProvider on each call, so it follows the current session.
     */
    private com.google.android.libraries.navigation.internal.ut.e currentSession() { return stateProvider.a().e(); }

    @Override
    public void applyWithState(NotificationCompat.Builder builder, boolean isHeadsUp, long startTime,
            a_2 navigationContent, bb_2 navigationStatus)
    {
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setContentTitle(this.title);
            builder.setContentText(this.primaryText);
            // Unlike the expanded view, the subtext is always formatted, whether or not its three
            // parts are empty.
            builder.setSubText(service.getApplicationContext()
                                       .getResources()
                                       .getString(com.google.android.libraries.navigation.internal.fo.g_2.l,
                                               this.sourceText, this.distanceText, this.etaText));
            builder.setColor(this.colors.color);
            builder.setColorized(true);
            Bitmap icon = this.largeIcon;
            // A null icon leaves the builder's large icon unchanged.
            if (icon != null) {
                builder.setLargeIcon(icon);
            }
        }
        if (this.state != null) {
            // With heads-up, the start time is written into the state and c becomes true;
            // otherwise c is reset to false, so c reflects the latest call.
            if (isHeadsUp) {
                this.state.a(startTime);
                this.state.c = true;
            } else {
                this.state.c = false;
            }
            // Cancels whatever notification is posted under the NAV_RESTORE id.
            this.notificationManager.cancel(l_2.NAV_RESTORE.bL);
            int statusId = l_2.NAVIGATION_STATUS.bL;
            this.runner.a();
        }
        // The session update is skipped without guidance content, as happens when
        // RefreshController is outside guidance.
        if (navigationContent != null) {
            currentSession().a(navigationContent, navigationStatus);
        }
    }

    @Override
    public boolean keepsServiceForeground()
    {
        return true;
    }
}
