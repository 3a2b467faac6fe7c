/*
 * Adapts the analytics plugin interface onto Intercom. The plugin id and attributes are delegated
 * to the IntercomAttributes object, and events are logged on the Intercom instance with their data
 * map unchanged.
 */
package com.veltavik.analytics.chat

import analytics.AnalyticsPlugin
import analytics.EventDispatcher
import app.di.IntercomAttributes
import io.intercom.android.sdk.Intercom

/**
 * The support chat's analytics plugin: the app's events go to Intercom as its events, user
 * attributes through [userSync]; counts are not forwarded.
 */
class IntercomChatTracker(
    private val intercom: Intercom,
    eventTracking: EventDispatcher,
    private val userSync: IntercomAttributes,
) : AnalyticsPlugin {
    /**
     * The id is read from userSync on every access, so it always follows whatever id userSync
     * currently reports.
     */
    override val id: String get() = userSync.id

    override fun onCount(count: Int) {
    }

    override fun onAttribute(key: String, value: Any?) = userSync.onAttribute(key, value)

    override fun onEvent(key: String, data: Map<String, Any?>) = intercom.logEvent(key, data)
}
