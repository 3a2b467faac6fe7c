/*
 * Shows one fixed title, used for the default notification, in the builder, the single-line
 * compact layout and the expanded title field. It does not keep the service foreground, and it
 * colors the notification only on API 26 and up, through applyWithState.
 */
package com.google.android.libraries.navigation.internal.vq;

import android.app.Service;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.android.libraries.navigation.internal.routing3.bb_2;
import com.google.android.libraries.navigation.internal.ui.a_2;

final class TitleNotificationContent implements NotificationStyler {
    private final Service service;
    private final NotificationColor colors;
    private final CharSequence title;

    public TitleNotificationContent(CharSequence title, NotificationColor colors,
                                    Service service) {
        this.title = title;
        this.service = service;
        this.colors = colors;
    }

    @Override
    public void applyToBuilder(NotificationCompat.Builder builder) { builder.setContentTitle(this.title); }

    @Override
    public void applyToCompactView(RemoteViews view) {
        // This selects single-line view k and gives g and h the opposite value, the reverse of
        // RemoteNotificationContent's layout.
        view.setTextViewText(com.google.android.libraries.navigation.internal.fo.c_2.k, this.title);
        view.setViewVisibility(com.google.android.libraries.navigation.internal.fo.c_2.k, 0);
        view.setViewVisibility(com.google.android.libraries.navigation.internal.fo.c_2.g, 8);
        view.setViewVisibility(com.google.android.libraries.navigation.internal.fo.c_2.h, 8);
    }

    @Override
    public void applyToHeadsUpView(RemoteViews view) {
        // The title goes into view b, the heads-up title id the other stylers fill as well.
        view.setTextViewText(com.google.android.libraries.navigation.internal.fo.c_2.b, this.title);
    }

    @Override
    public void applyToExpandedView(RemoteViews view) {
        // The expanded title always gets the same value, even when the title is empty.
        view.setTextViewText(com.google.android.libraries.navigation.internal.fo.c_2.q, this.title);
        view.setViewVisibility(com.google.android.libraries.navigation.internal.fo.c_2.q, 0);
    }

    @Override
    public boolean keepsServiceForeground() { return false; }

    @Override
    public void applyWithState(NotificationCompat.Builder builder, boolean isHeadsUp, long startTime,
            a_2 navigationContent, bb_2 navigationStatus)
    {
        // Below API 26 the builder is left unchanged.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setContentTitle(this.title);
            builder.setColor(this.colors.color);
            builder.setColorized(true);
        }
    }
}
