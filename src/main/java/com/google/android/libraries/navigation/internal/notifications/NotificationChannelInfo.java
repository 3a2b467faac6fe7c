/*
 * Describes one notification channel: its ID, importance, name and description resources, sound
 * and vibration flags, and a replaced channel.
 */
package com.google.android.libraries.navigation.internal.notifications;

import com.google.android.libraries.navigation.internal.aae.at;

public abstract class NotificationChannelInfo {
    public abstract String getChannelId();

    public abstract at<Integer> getDescriptionResourceId();

    public abstract int getImportance();

    public abstract int getNameResourceId();

    public abstract at<ReplacedChannel> getReplacedChannel();

    public abstract boolean shouldUseSound();

    public abstract boolean shouldVibrate();

    /**
     * Starts a builder with sound and vibration off, then turns both on for importance 4 or 5.
     * Other importances, such as 3, give a silent channel unless the caller sets the flags.
     */
    public static NotificationChannelInfoBuilder forImportance(int importance) {
        NotificationChannelInfoBuilder builder = new NotificationChannelInfoBuilderImpl().setImportance(importance).setShouldUseSound(false).setShouldVibrate(false);
        if (importance == 4 || importance == 5) {
            builder.setShouldVibrate(true);
            builder.setShouldUseSound(true);
        }
        return builder;
    }
}
