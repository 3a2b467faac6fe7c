/*
 * A single method through which analytics events are handed to whatever records them.
 */
package com.veltavik.kit.analytics.tracking

import analytics.AnalyticsEvent

/** Records analytics events. */
interface EventTracking {
    fun track(event: AnalyticsEvent)
}
