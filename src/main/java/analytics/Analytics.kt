/*
 * Routes analytics events to plugins. Dispatching and tracking both hand the event to one inner
 * sink along with the throttler, and the event decides what to send. The sink sends counts and
 * attributes to every plugin. Named events go only to plugins whose id appears in the given tags,
 * or in the default set when no tags are given.
 */
package analytics

import com.veltavik.kit.analytics.tracking.EventTracking

class Analytics(
    private val plugins: Set<AnalyticsPlugin>,
    private val throttler: Throttler,
    private val defaultPlugins: Set<String>,
) : EventDispatcher, EventTracking {

    private val sink: EventSink = PluginEventSink()

    override fun dispatch(event: AnalyticsEvent) {
        event.apply(sink, throttler)
    }

    /** Tracking is the same as dispatching. */
    override fun track(event: AnalyticsEvent) = dispatch(event)

    /**
     * Inner so it can reach the outer plugins set.
     */
    inner class PluginEventSink : EventSink {
        override fun notifyCount(count: Int) {
            plugins.forEach { it.onCount(count) }
        }

        override fun event(name: String, properties: Map<String, Any?>, providerTags: Set<String>?) {
            // An empty but non-null tag set reaches no plugin; only null falls back to the
            // defaults.
            val ids = providerTags ?: defaultPlugins
            plugins.forEach {
                if (ids.contains(it.id)) {
                    it.onEvent(name, properties)
                }
            }
        }

        override fun sendAttribute(key: String, value: Any?) {
            plugins.forEach { it.onAttribute(key, value) }
        }
    }
}
