/*
 * Sorts a shuffled list of route stops with OptimizedOrderComparator and checks the resulting
 * order. Start comes first and end comes last, skipped stops sit just before the end, and the
 * remaining waypoints are ordered by arrival.
 */
package app.factory

import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.SkippedReason
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.domain.interactors.stop
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.Instant

class OptimizedOrderComparatorTest {

  private val routeId = RouteId("r1", RouteCollection.Default)

  /**
   * Builds a pending waypoint with its own id. Times are epoch seconds, and null leaves a field
   * unset.
   */
  private fun waypoint(name: String, arrival: Long?, nextStopArrival: Long? = null, chosen: Long? = null) =
    stop(routeId, StopType.WAYPOINT, Attempt.PENDING).copy(
      id = StopId(name, routeId),
      arrivalTime = arrival?.let(Instant::ofEpochSecond),
      nextStopArrivalTime = nextStopArrival?.let(Instant::ofEpochSecond),
      nextStopChosenTime = chosen?.let(Instant::ofEpochSecond),
    )

  @Test
  fun startFirstEndLastSkippedAfterOthersAndStopsByTheirEarliestArrivalThenLatestChoice() {
    val start = stop(routeId, StopType.START, Attempt.PENDING)
    val end = stop(routeId, StopType.END, Attempt.PENDING)
    val skipped = waypoint("skipped", 50).copy(skippedReason = SkippedReason.IMPOSSIBLE_TIME_WINDOW)
    val at100 = waypoint("at100", 100)
    // Made the next stop: its next-stop arrival comes before its own estimate.
    val madeNext = waypoint("madeNext", 300, nextStopArrival = 60)
    val noArrival = waypoint("noArrival", null)
    val chosenEarlier = waypoint("chosenEarlier", 200, chosen = 1)
    val chosenLater = waypoint("chosenLater", 200, chosen = 2)

    // Worked order: madeNext counts from its next-stop arrival of 60, which is before at100. The
    // two stops at 200 tie, and the later choice (2) goes before the earlier one (1). noArrival
    // follows every timed stop, and skipped goes after it despite its arrival of 50.
    val sorted = listOf(end, noArrival, skipped, chosenEarlier, at100, start, chosenLater, madeNext)
      .sortedWith(OptimizedOrderComparator())

    assertEquals(
      listOf(start, madeNext, at100, chosenLater, chosenEarlier, noArrival, skipped, end).map { it.id },
      sorted.map { it.id },
    )
  }
}
