/*
 * Builds Waypoint objects with just a name and arrival time and checks the order
 * Route.orderedWaypoints gives them. Done stops come first and skipped ones last. A stop's
 * drop-off follows right after it, the rest run by arrival time, and a stop with nextStopTime set
 * goes ahead of stops that arrive earlier.
 */
package com.eltavo.route_optimiser.model

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteTest {

    private fun stop(name: String, arrival: Long) = Waypoint().apply {
        addressLineOne = name
        arrivalTime = arrival
    }

    @Test
    fun orderedStopsPutDoneFirstSkippedLastDropOffsBesideTheRestByArrival() {
        val late = stop("late", 300)
        // The drop-off is never added to the route directly yet appears right after early, so the
        // ordering takes it from dropOffLocation.
        val early = stop("early", 100).apply { dropOffLocation = stop("drop", 200) }
        val skipped = stop("skipped", 50).apply { isSkipped = true }
        val done = stop("done", 400).apply { isPreviouslyDone = true }
        val route = Route().apply { addWaypoints(listOf(late, skipped, early, done)) }

        assertEquals(
            listOf("done", "early", "drop", "late", "skipped"),
            route.orderedWaypoints.map { it.addressLineOne }
        )
    }

    @Test
    fun aStopPickedAsNextComesBeforeStopsThatArriveEarlier() {
        val picked = stop("picked", 500).apply { nextStopTime = 10 }
        val route = Route().apply { addWaypoints(listOf(stop("first", 100), picked)) }

        assertEquals("picked", route.orderedWaypoints[0].addressLineOne)
    }
}
