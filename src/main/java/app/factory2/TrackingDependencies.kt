/*
 * Groups the event dispatcher and log broadcaster so both can be passed as one value.
 */
package app.factory2

import analytics.EventDispatcher
import app.error.logging.LogBroadcaster

class TrackingDependencies(
	val eventTracking: EventDispatcher,
	val logger: LogBroadcaster,
)
