/*
 * Turns each recorded count into an event through readFactory and dispatches it at once, with no
 * batching or filtering.
 */
package app.firebase

import analytics.EventDispatcher
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.kit.fire.CountRecorder

class PageReadTracker(
	val readFactory: DriverEvents.DailyFirestoreUsage.DailyFirestoreUsageFactory,
	val tracker: EventDispatcher,
) : CountRecorder {

	override fun record(count: Int) {
		tracker.dispatch(readFactory.create(count))
	}
}
