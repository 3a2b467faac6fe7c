/*
 * Analytics event object named "Stop detail sheet swiped", with no properties.
 */
package app.editroute

import analytics.DataEvent

object StopDetailSheetSwipedEvent : DataEvent("Stop detail sheet swiped")
