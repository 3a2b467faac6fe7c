/*
 * Declares what a notification registry answers: getTypeMap pairs Integer type ids with
 * NotificationInfo, getComplementaryTypes pairs ids with ids, and three int checks report whether
 * a type is excluded, pinned or hidden.
 */
package com.google.android.libraries.navigation.internal.notificationregistry;

import com.google.android.libraries.navigation.internal.aag.dt;
import com.google.android.libraries.navigation.internal.aag.ek_2;
import com.google.android.libraries.navigation.internal.notifications.NotificationInfo;

/**
 * Registry of the notification types and how each type is treated.
 */

public interface NotificationRegistry{

    dt<Integer, NotificationInfo> getTypeMap();

    boolean isExcluded(int type);

    ek_2<Integer, Integer> getComplementaryTypes();

    boolean isPinned(int type);

    boolean isHidden(int type);
}
