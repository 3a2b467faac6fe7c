/*
 * Writes GPX text to a temporary file and imports it with GPXUtils.importGPX through a file Uri,
 * then checks the returned stops. When the file has a route, its route points become the stops in
 * order and the loose waypoint is left out. Without a route the waypoints are used, and a file
 * with neither gives null.
 */
package com.eltavo.route_optimiser

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GPXUtilsTest {

    private fun import(gpx: String) = File.createTempFile("route", ".gpx").let {
        it.writeText(gpx)
        GPXUtils.importGPX(RuntimeEnvironment.getApplication(), Uri.fromFile(it))
    }

    @Test
    fun theFirstRoutesPointsBecomeStopsBeforeLooseWaypoints() {
        val stops = import(
            """<?xml version="1.0"?><gpx version="1.1" creator="t" xmlns="http://www.topografix.com/GPX/1/1">
              <wpt lat="1.0" lon="2.0"><name>loose</name></wpt>
              <rte><rtept lat="51.5" lon="-0.12"><name>12 High St, Springfield, IL</name></rtept>
                   <rtept lat="52.0" lon="-1.0"><name>Depot</name></rtept></rte>
            </gpx>"""
        )!!
        assertEquals(listOf("12 High St", "Depot"), stops.map { it.addressLineOne })
        // From "12 High St, Springfield, IL", line one is the text before the first comma and line
        // two is " Springfield" with its leading space, the last part dropped; a name with no
        // comma gives an empty line two.
        assertEquals(listOf(" Springfield", ""), stops.map { it.addressLineTwo })
        assertEquals(51.5, stops[0].latitude, 0.0)
        assertEquals(-0.12, stops[0].longitude, 0.0)
    }

    @Test
    fun looseWaypointsAreUsedWithoutARouteAndAnEmptyFileGivesNull() {
        val stops = import("""<gpx version="1.1"><wpt lat="1.5" lon="2.5"><name>A</name></wpt></gpx>""")!!
        assertEquals(1.5, stops.single().latitude, 0.0)
        assertNull(import("""<gpx version="1.1"></gpx>"""))
    }
}
