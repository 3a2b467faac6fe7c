package app.firebase

import analytics.EventDispatcher
import com.veltavik.analytics.tracking.DriverEvents

/**
 * Sends one usage event for each read count reported.
 */
class PageReadTracker(
	val readFactory: DriverEvents.DailyFirestoreUsage.DailyFirestoreUsageFactory,
	val tracker: EventDispatcher,
) : ReadTracker {

	override fun trackRead(count: Int) {
		tracker.dispatch(readFactory.create(count))
	}
}
