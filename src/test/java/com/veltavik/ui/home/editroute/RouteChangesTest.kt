/*
 * Unit tests for StopChanges.between and RouteChanges.between, which compare the previous snapshot
 * (null on the first) with a new one. Stops come from the stop fixture and are renamed through
 * their id, so two lists can share stops or differ in them.
 */
package com.veltavik.ui.home.editroute

import app.model.StopInternalNavigationInfo
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.domain.interactors.route
import com.veltavik.domain.interactors.stop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Instant

/** What a new route snapshot changes on the planning screen: scrolling, and moving on to the next stop. */
class RouteChangesTest {
  private val routeId = RouteId("r1", RouteCollection.Default)

  private fun waypoint(name: String, attempt: Attempt = Attempt.PENDING) =
    stop(routeId, StopType.WAYPOINT, attempt).copy(id = StopId(name, routeId))

  @Test
  fun theFirstSnapshotCountsAsChangedThroughout() {
    val stops = Stops(routeId, listOf(waypoint("a")))
    // With no previous snapshot there is nothing to compare against, so even a single stop counts
    // as reordered.
    assertTrue(StopChanges.between(null, stops).reordered)
    val routeChanges = RouteChanges.between(null, route(routeId))
    assertTrue(routeChanges.stateChanged && routeChanges.detailsChanged)
  }

  @Test
  fun aStopAttemptedSinceTheLastSnapshotIsCompletedAndOpensTheNext() {
    val before = Stops(routeId, listOf(waypoint("a"), waypoint("b")))
    val after = Stops(routeId, listOf(waypoint("a", Attempt.SUCCEEDED), waypoint("b")))
    val changes = StopChanges.between(before, after)
    // Only a's attempt moved, from PENDING to SUCCEEDED. It is therefore completed and updated,
    // and since the order a, b stands, nothing is reordered.
    assertEquals(listOf(StopId("a", routeId)), changes.completed)
    assertTrue(changes.openNext)
    assertEquals(setOf(StopId("a", routeId)), changes.updated)
    assertFalse(changes.reordered)
    // The same snapshot again completes nothing.
    assertFalse(StopChanges.between(after, after).hasCompleted())
  }

  @Test
  fun aStopWhoseNavigationSessionStartedIsNotUpdated() {
    val before = Stops(routeId, listOf(waypoint("a"), waypoint("b")))
    val navigated = waypoint("a").copy(lastEdited = Instant.ofEpochSecond(60),
      internalNavigationInfo = StopInternalNavigationInfo(navigatedAt = Instant.ofEpochSecond(60), taskId = null))
    // The changed lastEdited and navigation info mark a navigation start, which is left out of
    // updated even though the stop differs.
    assertTrue(StopChanges.between(before, Stops(routeId, listOf(navigated, waypoint("b")))).updated.isEmpty())
  }

  @Test
  fun onlyAnotherOrderOfTheStopsKeptCountsAsReordered() {
    val before = Stops(routeId, listOf(waypoint("a"), waypoint("b")))
    assertTrue(StopChanges.between(before, Stops(routeId, listOf(waypoint("b"), waypoint("a")))).reordered)
    // Inserting c keeps a before b, so the stops that remain keep their order: this is not a
    // reordering, and a new stop is not an update.
    val added = StopChanges.between(before, Stops(routeId, listOf(waypoint("a"), waypoint("c"), waypoint("b"))))
    assertFalse(added.reordered)
    assertTrue(added.updated.isEmpty())
  }

  @Test
  fun aRenamedRouteChangesItsDetailsButNotItsState() {
    val before = route(routeId)
    // A title change alters the details only, not the state.
    val changes = RouteChanges.between(before, before.copy(title = "Tuesday"))
    assertTrue(changes.detailsChanged)
    assertFalse(changes.stateChanged)
  }
}
