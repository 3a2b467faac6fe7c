/*
 * Concrete builder that keeps the channel list from whichever setChannels overload ran last and
 * wraps it in a NotificationChannelConfigImpl on build.
 */
package com.google.android.libraries.navigation.internal.notifications;

import com.google.android.libraries.navigation.internal.aag.dq;

import java.util.List;

final class NotificationChannelConfigBuilderImpl extends NotificationChannelConfigBuilder {
    /**
     * Stays null until a setChannels overload runs; build checks it.
     */
    private dq<NotificationChannelInfo> channels;

    public NotificationChannelConfigBuilderImpl() {
    }

    @Override
    public final NotificationChannelConfigBuilder setChannels(List<NotificationChannelInfo> list) {
        this.channels = dq.a(list);
        return this;
    }

    @Override
    public final NotificationChannelConfigBuilder setChannels(NotificationChannelInfo... channelInfos) {
        this.channels = dq.b(channelInfos);
        return this;
    }

    @Override
    public final NotificationChannelConfig build() {
        if (this.channels != null) {
            return new NotificationChannelConfigImpl(this.channels);
        }
        // Reached while channels is still null, so build never yields a config without a channel
        // list.
        throw new IllegalStateException("Missing required properties: channels");
    }
}
