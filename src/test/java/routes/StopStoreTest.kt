/*
 * Checks StopStore's arrival estimates and end-time checks on a route of three waypoints that
 * starts at 09:00 UTC, and TimeWindowChecker's early, on-time, late and no-window results.
 */
package routes

import app.estimation.TimeWindowChecker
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
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset

class StopStoreTest {
    private val routeId = RouteId("r1", RouteCollection.Default)
    /**
     * The zone is UTC, so the route's LocalTime end of 09:36 is read on the same clock as the
     * Instants.
     */
    private val store = StopStore(ZoneOffset.UTC)
    private val nine = Instant.parse("2026-12-14T09:00:00Z")

    /**
     * The waypoints differ only in id and in travel time from the previous stop.
     */
    private fun waypoint(name: String, travelMinutes: Long) =
        stop(routeId, StopType.WAYPOINT, Attempt.PENDING).copy(
            id = StopId(name, routeId),
            travelTimeFromPreviousStop = Duration.ofMinutes(travelMinutes),
        )

    @Test
    fun arrivalsChainTravelAndTimeAtStopsFromTheRouteStartAndTheEndTimeMarksLateStops() {
        val route = route(routeId).copy(startsAt = nine, defaultTimeAtStop = Duration.ofMinutes(5), endTime = LocalTime.of(9, 36))
        val first = waypoint("a", 10)
        // The second stop has its own time at stop, which wins over the route's default.
        val second = waypoint("b", 20).copy(estimatedTimeAtStop = Duration.ofMinutes(2))
        val third = waypoint("c", 1)
        val stops = Stops(routeId, listOf(first, second, third))

        // 9:00 plus 10 min of travel is a 9:10 arrival (600 s); plus the 5 min default time at
        // stop, it leaves at 9:15 (900 s).
        assertEquals(StopEta(nine.plusSeconds(600), nine.plusSeconds(900)), store.estimate(route, stops, first))
        // 9:15 departure + 20 min travel, then 2 min at the stop.
        assertEquals(StopEta(nine.plusSeconds(2100), nine.plusSeconds(2220)), store.estimate(route, stops, second))
        // The second stop arrives at 9:35, before the 09:36 end, though it leaves at 9:37, and the
        // test expects false.
        assertFalse(store.isAfterEndTime(route, stops, second))
        // The third stop arrives at 9:37 + 1 min = 9:38, past 09:36.
        assertTrue(store.isAfterEndTime(route, stops, third))
        // An optimised arrival time is taken as it is.
        val optimised = third.copy(arrivalTime = nine)
        assertFalse(store.isLate(route, Stops(routeId, listOf(first, second, optimised)), optimised))
    }

    @Test
    fun timeWindowCheckReportsHowEarlyOrLateAnArrivalIs() {
        val checker = TimeWindowChecker(ZoneOffset.UTC)
        val window = LocalTime.of(10, 0) to LocalTime.of(11, 0)
        // 09:00 is one hour before the window opens, 10:30 (5400 s) falls inside it, and 11:30
        // (9000 s) is 30 min past the close, with no opening time given.
        assertEquals(TimeWindowChecker.Result.Early(Duration.ofHours(1)), checker.check(nine, window.first, window.second))
        assertEquals(TimeWindowChecker.Result.OnTime, checker.check(nine.plusSeconds(5400), window.first, window.second))
        assertEquals(TimeWindowChecker.Result.Late(Duration.ofMinutes(30)), checker.check(nine.plusSeconds(9000), null, window.second))
        assertEquals(TimeWindowChecker.Result.NoWindow, checker.check(nine, null, null))
    }
}
