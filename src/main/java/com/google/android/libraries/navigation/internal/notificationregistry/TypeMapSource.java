package com.google.android.libraries.navigation.internal.notificationregistry;

import com.google.android.libraries.navigation.internal.aag.dt;
import com.google.android.libraries.navigation.internal.notifications.NotificationInfo;

/**
 * Source of the notification types keyed to their NotificationInfo.
 */
public interface TypeMapSource {
    /**
     * Keys are int notification type ids, each mapped to its NotificationInfo.
     */
    dt<Integer, NotificationInfo> getTypeMap();
}
