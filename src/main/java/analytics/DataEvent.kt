package analytics

import org.threeten.bp.Duration

/**
 * Sends at most max events per key within each throttle window; null or zero max disables
 * throttling.
 */
open class DataEvent(
    private val name: String,
    private val properties: Map<String, Any?> = emptyMap(),
    private val max: Int? = 5
) : AnalyticsEvent {

    final override fun apply(builder: EventSink, throttler: Throttler) {
        // Duration.ofDays(1) is the throttle window length passed to the throttler.
        if (!throttler.allow(name, max ?: 0, Duration.ofDays(1))) return
        builder.event(name, properties)
    }
}
