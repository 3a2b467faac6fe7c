package analytics

/**
 * Set a user attribute in every analytics plugin and send an associated custom event.
 */
class AttributeEvent(
    val testKey: String,
    val value: String?,
) : AnalyticsEvent {
    override fun apply(builder: EventSink, throttler: Throttler) {
        (builder as Analytics.PluginEventSink).apply {
            sendAttribute(testKey, value)
            // The custom event goes only to the default plugins and bypasses the throttler.
            event(name = "Attribute event", properties = mapOf("Test" to testKey, "Value" to value))
        }
    }
}
