/*
 * Builder contract for NotificationChannelInfo; each setter is declared to return a
 * NotificationChannelInfoBuilder so calls chain, as in forImportance(3).setChannelId(id).build().
 */
package com.google.android.libraries.navigation.internal.notifications;

public abstract class NotificationChannelInfoBuilder {
    /**
     * Takes a plain int, while the built info exposes the description through a wrapper type.
     */
    public abstract NotificationChannelInfoBuilder setDescriptionResourceId(int descriptionResourceId);

    public abstract NotificationChannelInfoBuilder setReplacedChannel(ReplacedChannel replacedChannel);

    public abstract NotificationChannelInfoBuilder setChannelId(String channelId);

    public abstract NotificationChannelInfoBuilder setShouldVibrate(boolean shouldVibrate);

    public abstract NotificationChannelInfo build();

    public abstract NotificationChannelInfoBuilder setImportance(int importance);

    public abstract NotificationChannelInfoBuilder setShouldUseSound(boolean shouldUseSound);

    public abstract NotificationChannelInfoBuilder setNameResourceId(int nameResourceId);
}
