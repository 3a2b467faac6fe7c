/*
 * Abstract builder for NotificationChannelConfig. Below Android O, buildWithDefaults first
 * replaces any channels set earlier with an empty list, so getChannelId on the result returns
 * null.
 */
package com.google.android.libraries.navigation.internal.notifications;

import androidx.core.os.BuildCompat;

import java.util.List;

public abstract class NotificationChannelConfigBuilder {
    public abstract NotificationChannelConfig build();

    public abstract NotificationChannelConfigBuilder setChannels(List<NotificationChannelInfo> list);

    public abstract NotificationChannelConfigBuilder setChannels(NotificationChannelInfo... channelInfos);

    public final NotificationChannelConfig buildWithDefaults() {
        if (!BuildCompat.isAtLeastO()) {
            setChannels(new NotificationChannelInfo[0]);
        }
        return build();
    }
}
