package analytics

/**
 * Delivers one analytics event; a null plugins set means the sink's default plugin selection.
 */
interface EventSink {
    fun sendEvent(key: String, data: Map<String, Any?>, plugins: Set<String>? = null)
}
