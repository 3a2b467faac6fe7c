/*
 * Holds the channel list in a final field and bases equality, hashing and text output on that list
 * alone.
 */
package com.google.android.libraries.navigation.internal.notifications;

import com.google.android.libraries.navigation.internal.aag.dq;

final class NotificationChannelConfigImpl extends NotificationChannelConfig {
    private final dq<NotificationChannelInfo> channels;

    public NotificationChannelConfigImpl(dq<NotificationChannelInfo> channels) {
        this.channels = channels;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares with any NotificationChannelConfig through getChannels, so another
        // implementation with an equal list compares equal.
        if (obj instanceof NotificationChannelConfig) {
            return this.channels.equals(((NotificationChannelConfig) obj).getChannels());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.channels.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        String channelsText = String.valueOf(this.channels);
        // 36 is the length of the fixed text: 35 for the prefix plus 1 for the closing brace.
        StringBuilder sb = new StringBuilder(channelsText.length() + 36);
        sb.append("NotificationChannelConfig{channels=");
        sb.append(channelsText);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final dq<NotificationChannelInfo> getChannels() {
        return this.channels;
    }
}
