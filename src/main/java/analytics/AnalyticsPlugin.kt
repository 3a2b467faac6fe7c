/*
 * Receiver for counts, attributes and named events; its id selects which events it gets.
 */
package analytics

interface AnalyticsPlugin {
    val id: String
    fun onCount(count: Int)
    fun onAttribute(key: String, value: Any?)
    fun onEvent(key: String, data: Map<String, Any?>)
}
