/*
 * Singleton data event, created with its name only, for clicks on the skipped stops warning.
 */
package app.analytics.events

import analytics.DataEvent

object SkippedStopsWarningClickedEvent : DataEvent("Skipped stops warning clicked")
