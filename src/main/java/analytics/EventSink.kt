package analytics

/**
 * Delivers one analytics event; a null providerTags set means the sink's default plugin selection.
 */
interface EventSink {
    fun event(name: String, properties: Map<String, Any?>, providerTags: Set<String>? = null)

    fun sendAttribute(key: String, value: Any?)

    fun notifyCount(count: Int)
}
