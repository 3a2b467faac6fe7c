/*
 * Builds the two analytics events for push notifications, one when a message arrives and one when
 * it is clicked. Both send their message's analytics fields and a foreground or background flag
 * through the shared toAnalyticsMap, so the two events carry the same four property keys.
 */
package com.veltavik.push

import analytics.DataEvent
import app.push.PushMessage

object PushEvents {

    class ReceivedEvent(message: PushMessage, type: NotificationReceivedType) : DataEvent(
        name = "Push notification received",
        properties = toAnalyticsMap(message.analytics, type),
        null
    )

    class ClickedEvent(analytics: PushMessageAnalytics, type: NotificationReceivedType) : DataEvent(
        name = "Push notification clicked",
        properties = toAnalyticsMap(analytics, type),
        null
    )

    enum class NotificationReceivedType {
        FOREGROUND,
        BACKGROUND
    }

    private fun toAnalyticsMap(
        analytics: PushMessageAnalytics,
        type: NotificationReceivedType,
    ): Map<String, String?> {
        val location = when (type) {
            NotificationReceivedType.FOREGROUND -> "Foreground"
            NotificationReceivedType.BACKGROUND -> "Background"
        }

        // Null campaign, notification or type values stay in the map as null entries rather than
        // being left out.
        return mapOf(
            "campaign_id" to analytics.campaignId,
            "notification_id" to analytics.notificationId,
            "type" to analytics.type,
            "Location" to location
        )
    }
}
