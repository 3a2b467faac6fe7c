package analytics

/**
 * Routes events to plugins whose id is in the requested or default set.
 */
class Analytics(
    private val plugins: Set<AnalyticsPlugin>,
    private val throttler: Throttler,
    private val defaultPlugins: Set<String>,
) : EventDispatcher {

    private val sink: EventSink = PluginEventSink()

    override fun dispatch(event: AnalyticsEvent) {
        event.apply(sink, throttler)
    }

    /**
     * Inner so it can reach the outer plugins set, which a sendEvent parameter shadows.
     */
    inner class PluginEventSink : EventSink {
        fun notifyCount(count: Int) {
            plugins.forEach { it.onCount(count) }
        }

        override fun sendEvent(key: String, data: Map<String, Any?>, plugins: Set<String>?) {
            // An explicitly empty set sends to no plugin; only null falls back to defaults.
            val ids = plugins ?: defaultPlugins
            // Qualified because the parameter named plugins hides the outer field here.
            this@Analytics.plugins.forEach {
                if (ids.contains(it.id)) {
                    it.onEvent(key, data)
                }
            }
        }

        fun sendAttribute(key: String, value: Any?) {
            plugins.forEach { it.onAttribute(key, value) }
        }
    }
}
