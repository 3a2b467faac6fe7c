package analytics

/**
 * Set a user attribute in every analytics plugin.
 */
open class SingleValueEvent(
    val key: String,
    val value: Any?,
) : AnalyticsEvent {

    /**
     * Requires the Analytics sink; any other EventSink throws ClassCastException; never throttled.
     */
    final override fun apply(builder: EventSink, throttler: Throttler) {
        (builder as Analytics.PluginEventSink).sendAttribute(key, value)
    }
}
