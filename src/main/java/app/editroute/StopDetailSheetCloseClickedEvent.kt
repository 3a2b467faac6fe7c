/*
 * Analytics event object named "Stop detail sheet close clicked", with no properties.
 */
package app.editroute

import analytics.DataEvent

object StopDetailSheetCloseClickedEvent : DataEvent("Stop detail sheet close clicked")
