package events

import analytics.DataEvent

/** When the driver takes or skips a break. */
class CompletedBreakEvent(name: String, eventProperties: Map<String, Any?>) : DataEvent(name, eventProperties)
