/*
 * Supplies the notification text for a route summary in several forms: a title and text pair on
 * the builder, compact, heads-up and expanded RemoteViews, and on API 26 and up a colorized
 * builder state. Every apply method reads the same final fields set once in the constructor, so
 * new summary text needs a new instance, which NotificationComponents.showRouteContent builds each
 * time. When only one of title and text is non-empty, the builder and compact paths fall back to a
 * single line holding whichever exists. An optional ComponentName adds an activity content intent.
 */
package com.google.android.libraries.navigation.internal.vq;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.routing3.bb_2;
import com.google.android.libraries.navigation.internal.ui.a_2;

final class ComponentNotificationContent implements NotificationStyler {
    /**
     * The first term is included only on API 26 and higher; the second is always present. Every
     * PendingIntent this class creates uses this same value.
     */
    private static final int pendingIntentFlags = (Build.VERSION.SDK_INT >= 26 ? 67108864 : 0) | 134217728;
    private final CharSequence title;
    private final CharSequence subText;
    private final CharSequence text;
    private final Service service;
    private final ComponentName componentName;
    private final com.google.android.libraries.navigation.internal.bx.l_2 runner;
    private final NotificationColor colors;
    private final PendingIntent serviceIntent;

    public ComponentNotificationContent(CharSequence title, CharSequence text, CharSequence subText,
                                        ComponentName componentName,
                                        Intent invalidateIntent, NotificationColor colors,
                                        com.google.android.libraries.navigation.internal.bx.l_2 runner,
                                        Service service) {
        this.title = title;
        this.text = text;
        this.subText = subText;
        this.componentName = componentName;
        this.service = az.a(service);
        this.colors = az.a(colors);
        this.runner = az.a(runner);
        // Request code 0 with an equal invalidateIntent makes each construction resolve to the
        // same PendingIntent identity.
        this.serviceIntent = PendingIntent.getService(service, 0, invalidateIntent, pendingIntentFlags);
    }

    @Override
    public void applyToBuilder(NotificationCompat.Builder builder) {
        // Both strings are needed for the two-line form. For example, title "Work" with empty text
        // goes to the else branch: "Work" becomes the title and no content text is set.
        if (!TextUtils.isEmpty(this.title) && !TextUtils.isEmpty(this.text)) {
            builder.setContentTitle(this.title);
            builder.setContentText(this.text);
        } else {
            // If the title is empty, the text moves into the title slot, even when the text is
            // also empty or null.
            builder.setContentTitle(TextUtils.isEmpty(this.title) ? this.text : this.title);
        }
        // Without a component, this method leaves the builder's content intent as it was.
        if (this.componentName != null) {
            // The Intent carries only the component and the request code is 0, so repeated calls
            // for the same component resolve to one PendingIntent identity.
            builder.setContentIntent(PendingIntent.getActivity(
                    this.service.getApplication(), 0, new Intent().setComponent(this.componentName),
                    pendingIntentFlags));
        }
    }

    @Override
    public void applyToCompactView(RemoteViews view) {
        // This mirrors applyToBuilder. Views g and h form the two-line layout and k the
        // single-line one; the two branches swap the visibility values, so the two layouts always
        // receive opposite values.
        if (!TextUtils.isEmpty(this.title) && !TextUtils.isEmpty(this.text)) {
            view.setTextViewText(com.google.android.libraries.navigation.internal.fo.c_2.g, this.title);
            view.setTextViewText(com.google.android.libraries.navigation.internal.fo.c_2.h, this.text);
            view.setViewVisibility(com.google.android.libraries.navigation.internal.fo.c_2.g, 0);
            view.setViewVisibility(com.google.android.libraries.navigation.internal.fo.c_2.h, 0);
            view.setViewVisibility(com.google.android.libraries.navigation.internal.fo.c_2.k, 8);
        } else {
            // Same fallback as the builder: the title, or the text when the title is empty.
            view.setTextViewText(com.google.android.libraries.navigation.internal.fo.c_2.k,
                                 TextUtils.isEmpty(this.title) ? this.text : this.title);
            view.setViewVisibility(com.google.android.libraries.navigation.internal.fo.c_2.g, 8);
            view.setViewVisibility(com.google.android.libraries.navigation.internal.fo.c_2.h, 8);
            view.setViewVisibility(com.google.android.libraries.navigation.internal.fo.c_2.k, 0);
        }
    }

    @Override
    public void applyToHeadsUpView(RemoteViews view) {
        // The heads-up view shows subText, not text, under the title, and both are written even
        // when empty.
        view.setTextViewText(com.google.android.libraries.navigation.internal.fo.c_2.b, this.title);
        view.setTextViewText(com.google.android.libraries.navigation.internal.fo.c_2.c, this.subText);
    }

    @Override
    public void applyToExpandedView(RemoteViews view) {
        // Each expanded field's visibility comes from its own emptiness, so an empty title and a
        // non-empty text are handled independently.
        view.setTextViewText(com.google.android.libraries.navigation.internal.fo.c_2.q, this.title);
        view.setViewVisibility(com.google.android.libraries.navigation.internal.fo.c_2.q,
                TextUtils.isEmpty(this.title) ? 8 : 0);
        view.setTextViewText(com.google.android.libraries.navigation.internal.fo.c_2.m, this.text);
        view.setViewVisibility(com.google.android.libraries.navigation.internal.fo.c_2.m,
                TextUtils.isEmpty(this.text) ? 8 : 0);
        // View p always gets the same fixed visibility value here, whatever the content.
        view.setViewVisibility(com.google.android.libraries.navigation.internal.fo.c_2.p, 8);
    }

    @Override
    public boolean keepsServiceForeground() {
        this.runner.b();
        return true;
    }

    @Override
    public void applyWithState(NotificationCompat.Builder builder, boolean isHeadsUp, long startTime,
            a_2 navigationContent, bb_2 navigationStatus)
    {
        // Below API 26 this method changes nothing on the builder.
        if (Build.VERSION.SDK_INT >= 26) {
            // Unlike applyToBuilder, title and text are set as they are with no fallback, so an
            // empty title stays empty here.
            builder.setContentTitle(this.title);
            builder.setContentText(this.text);
            builder.setColor(this.colors.color);
            if (this.componentName != null) {
                builder.setContentIntent(PendingIntent.getActivity(
                        this.service.getApplication(), 0, new Intent().setComponent(this.componentName),
                        pendingIntentFlags));
            }
            builder.setColorized(true);
        }
    }
}
