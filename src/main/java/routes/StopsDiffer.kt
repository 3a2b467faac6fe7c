/*
 * Compares two versions of a route's stop list and reports the changes as a Diff; a null old list
 * or a changed route id yields only differentRoute.
 */
package routes

import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops

/**
 * Utility for comparing two versions of a stop list.
 */
internal object StopsDiffer {
  fun diff(before: Stops?, after: Stops): Diff {

    // A null before gives a null routeId and so counts as a different route; past this check
    // before is non-null.
    if (before?.routeId != after.routeId) {
      return Diff(differentRoute = true)
    }

    // Only new waypoint stops count as added, while removals include stops of any type.
    val stopsAdded = after.allStops
      .filter { it.type == StopType.WAYPOINT }
      .filterNot { before.contains(it.stopId) }
      .map { it.stopId }

    val stopsRemoved = before.allStops
      .mapNotNull { if (!after.contains(it.stopId)) it.stopId else null }

    val movedToDone = after.allStops
      .mapNotNull { stop ->
        val previous = before.find(stop.stopId) ?: return@mapNotNull null
        // A stop counts only if its optimizedAt is unchanged and it went from not attempted to
        // attempted, so a stop that was reoptimized and also attempted is left out.
        val moved = previous.optimizedAt == stop.optimizedAt && stop.isAttempted() && !previous.isAttempted()
        stop.stopId.takeIf { moved }
      }

    // False when before has no next stop, since movedToDone holds no null ids.
    val nextStopHasBeenDone = before.nextStop()?.stopId in movedToDone

    return Diff(
      stopsAdded = stopsAdded,
      stopsRemoved = stopsRemoved,
      stopsManuallyMovedToDone = movedToDone,
      nextStopHasBeenDone = nextStopHasBeenDone
    )
  }

  data class Diff(
    val differentRoute: Boolean = false,
    val stopsAdded: List<StopId> = emptyList(),
    val stopsManuallyMovedToDone: List<StopId> = emptyList(),
    val stopsRemoved: List<StopId> = emptyList(),
    val nextStopHasBeenDone: Boolean = false
  ) {
    val hasStopsAdded: Boolean get() = stopsAdded.isNotEmpty()
  }
}
