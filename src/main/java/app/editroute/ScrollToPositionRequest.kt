package app.editroute

import androidx.compose.runtime.Immutable
import com.veltavik.ui.home.navigate.ScrollToStopPositionPriority
import com.veltavik.ui.home.editroute.StopListKey

/**
 * A request to scroll to a specific position in the list.
 */
@Immutable
sealed class ScrollToPositionRequest(val scrollPriority: ScrollToStopPositionPriority) {

	/**
	 * Scroll target identified by list key, optionally animated, with caller-chosen priority.
	 */
	@Immutable
	class ScrollToStop(
		val key: StopListKey,
		val animated: Boolean,
		priority: ScrollToStopPositionPriority
	) : ScrollToPositionRequest(priority)

	/**
	 * Always carries High priority; it has no target key of its own.
	 */
	class HighPriorityScroll : ScrollToPositionRequest(ScrollToStopPositionPriority.High)
}
