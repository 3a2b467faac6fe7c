/*
 * Reports a login with the login type's display name under "Type". The nested event reports a
 * skipped-stops warning with its count and whether an end time is set.
 */
package app.analytics.events

import analytics.DataEvent
import com.veltavik.kit.analytics.tracking.TrackedLoginType

class LoggedInEvent(type: TrackedLoginType) : DataEvent("Logged in", mapOf("Type" to type.displayName)) {

    class SkippedStopsWarningEvent(count: Int, hasEndTime: Boolean) : DataEvent(
        "Skipped stops warning shown",
        mapOf(
            "Count" to count,
            "Has end time" to hasEndTime
        )
    )
}
