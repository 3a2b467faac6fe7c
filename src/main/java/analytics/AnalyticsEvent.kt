/*
 * Contract for an event that writes itself to a sink and consults the throttler.
 */
package analytics

interface AnalyticsEvent {
    fun apply(builder: EventSink, throttler: Throttler)
}
