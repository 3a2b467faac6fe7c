package analytics

import org.threeten.bp.Duration

/**
 * Sends at most count events per key within each throttle window; null or zero count disables
 * throttling.
 */
open class DataEvent(
    private val key: String,
    private val data: Map<String, Any?> = emptyMap(),
    private val count: Int? = 5
) : AnalyticsEvent {

    final override fun apply(builder: EventSink, throttler: Throttler) {
        // Duration.ofDays(1) is the throttle window length passed to the throttler.
        if (!throttler.allow(key, count ?: 0, Duration.ofDays(1))) return
        builder.sendEvent(key, data)
    }
}
