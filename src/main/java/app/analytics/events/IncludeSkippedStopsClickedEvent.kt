/*
 * Singleton data event for clicks on including skipped stops, created with its name only.
 */
package app.analytics.events

import analytics.DataEvent

object IncludeSkippedStopsClickedEvent : DataEvent("Include skipped stops clicked")
