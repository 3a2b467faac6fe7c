/*
 * Builds, once at class load, the string IDs for several notification types and the two channel
 * descriptions for navigation status. Each ID comes from a NotificationType number, either as the
 * plain number or with a fixed suffix. The channel IDs are then built from those strings.
 */
package com.google.android.libraries.navigation.internal.notifications;

import com.google.android.libraries.navigation.internal.notificationtypes.NotificationType;
import com.google.android.libraries.navigation.internal.strings.NotificationStrings;

public final class NotificationConstants {
    public static final String NAVIGATION_STATUS_ID;
    public static final String ADD_YOUR_PICKUP_ORDER_ID;
    public static final String OFF_ROUTE_ID;
    public static final String REVIEW_AT_A_PLACE_ID;
    public static final String PHOTO_TAKEN_ID;
    public static final String POST_CONTRIBUTION_IMPACT_ID;
    public static final NotificationChannelInfo FOREGROUND_CHANNEL_INFO;
    public static final NotificationChannelInfo CHANNEL_INFO;
    private static final String NAVIGATION_STATUS_FOREGROUND_ID;
    private static final String NAVIGATION_STATUS_CHANNEL_ID;
    private static final String NAVIGATION_STATUS_FOREGROUND_CHANNEL_ID;

    static {
        // The order matters: each later ID is built from one set earlier, and the channel infos
        // need the finished channel IDs. Example: for a number 7 the values are 7, 7_foreground,
        // 7_2 and 7_foreground_1.
        NotificationType navigationStatus = NotificationType.NAVIGATION_STATUS;
        NAVIGATION_STATUS_ID = Integer.toString(navigationStatus.number);
        String statusNumber = String.valueOf(navigationStatus.number);
        // 11 is the length of the suffix _foreground.
        StringBuilder sb = new StringBuilder(statusNumber.length() + 11);
        sb.append(statusNumber);
        sb.append("_foreground");
        NAVIGATION_STATUS_FOREGROUND_ID = sb.toString();
        String statusId = NAVIGATION_STATUS_ID;
        StringBuilder sb2 = new StringBuilder(statusId.length() + 2);
        sb2.append(statusId);
        sb2.append("_2");
        NAVIGATION_STATUS_CHANNEL_ID = sb2.toString();
        String foregroundId = NAVIGATION_STATUS_FOREGROUND_ID;
        StringBuilder sb3 = new StringBuilder(foregroundId.length() + 2);
        sb3.append(foregroundId);
        sb3.append("_1");
        NAVIGATION_STATUS_FOREGROUND_CHANNEL_ID = sb3.toString();
        REVIEW_AT_A_PLACE_ID = Integer.toString(NotificationType.REVIEW_AT_A_PLACE.number);
        PHOTO_TAKEN_ID = Integer.toString(NotificationType.PHOTO_TAKEN.number);
        POST_CONTRIBUTION_IMPACT_ID = Integer.toString(NotificationType.POST_CONTRIBUTION_IMPACT.number);
        // Adding an int to a string gives the number followed by :3; for example, 7 becomes 7:3.
        ADD_YOUR_PICKUP_ORDER_ID = NotificationType.ADD_YOUR_PICKUP_ORDER.number + ":3";
        OFF_ROUTE_ID = NotificationType.OFF_ROUTE.number + ":4";
        // forImportance(3) already leaves sound and vibration off, and the explicit setters ask
        // for the same.
        NotificationChannelInfo builtChannelInfo = NotificationChannelInfo.forImportance(3).setChannelId(NAVIGATION_STATUS_FOREGROUND_CHANNEL_ID).setNameResourceId(NotificationStrings.NAVIGATION_STATUS_FOREGROUND_CHANNEL_NAME).setShouldUseSound(false).setShouldVibrate(false).build();
        FOREGROUND_CHANNEL_INFO = builtChannelInfo;
        // forImportance(4) switches sound and vibration on, and the later setters ask for both off
        // again, so this channel is configured silent.
        NotificationChannelInfo builtChannelInfo2 = NotificationChannelInfo.forImportance(4).setChannelId(NAVIGATION_STATUS_CHANNEL_ID).setNameResourceId(NotificationStrings.NAVIGATION_STATUS_CHANNEL_NAME).setShouldUseSound(false).setShouldVibrate(false).build();
        CHANNEL_INFO = builtChannelInfo2;
    }
}
