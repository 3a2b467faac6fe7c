/*
 * Holds an ordered list of notification channels and picks a channel ID for a notification
 * importance. getChannelId maps the importance to a channel importance and returns the first
 * channel with that importance. If no channel has it, the first channel is used.
 */
package com.google.android.libraries.navigation.internal.notifications;

import com.google.android.libraries.navigation.internal.aag.dq;

public abstract class NotificationChannelConfig {
    // Builds a default configuration once when the class is loaded.
    static {
        defaultBuilder().buildWithDefaults();
    }

    public abstract dq<NotificationChannelInfo> getChannels();

    /**
     * Returns null when the list is null or empty. Example: importance -1 becomes 2, so with
     * channels of importance 3 and 2 the second ID is returned; with only importance 3 channels,
     * the first ID is returned.
     */
    public final String getChannelId(int importance) {
        dq<NotificationChannelInfo> channels = getChannels();
        if (channels == null || channels.isEmpty()) {
            return null;
        }
        int channelType = toChannelType(importance);
        int size = channels.size();
        for (int index = 0; index < size; index++) {
            NotificationChannelInfo channelInfo = channels.get(index);
            if (channelInfo.getImportance() == channelType) {
                return channelInfo.getChannelId();
            }
        }
        return channels.get(0).getChannelId();
    }

    /**
     * Maps -2 to 1, -1 to 2, both 1 and 2 to 4, and every other value, including 0, to 3.
     */
    private static int toChannelType(int importance) {
        if (importance == -2) {
            return 1;
        }
        if (importance == -1) {
            return 2;
        }
        if (importance != 1) {
            return importance != 2 ? 3 : 4;
        }
        return 4;
    }

    public static NotificationChannelConfigBuilder defaultBuilder() {
        return new NotificationChannelConfigBuilderImpl().setChannels(new NotificationChannelInfo[0]);
    }
}
