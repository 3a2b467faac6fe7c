/*
 * Single entry point that hands an analytics event over for processing.
 */
package analytics

interface EventDispatcher {
    fun dispatch(event: AnalyticsEvent)
}
