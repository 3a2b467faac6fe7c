/*
 * Forwards analytics attributes to Intercom as custom user attributes, and ignores counts and
 * events.
 */
package app.di

import analytics.AnalyticsPlugin
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes

class IntercomAttributes(private val intercom: Intercom) : AnalyticsPlugin {
    private val platformId = "intercom"
    override val id: String get() = platformId

    private val customAttributes = mutableMapOf<String, Any?>()

    /**
     * The map keeps every key set so far, so each call resends all accumulated attributes, null
     * values included, not just the changed one.
     */
    override fun onAttribute(key: String, value: Any?) {
        customAttributes[key] = value
        intercom.updateUser(
            UserAttributes.Builder().withCustomAttributes(customAttributes).build(),
            AttributeUpdateCallback(),
        )
    }

    override fun onCount(count: Int) {
    }

    override fun onEvent(key: String, data: Map<String, Any?>) {
    }
}
