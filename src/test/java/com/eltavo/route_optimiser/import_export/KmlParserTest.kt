/*
 * Writes KML text to a temporary file and parses it with KmlParser.parse through a file Uri,
 * checking the stop built from each Placemark. Coordinates are read longitude first. The name is
 * split at its comma into two address lines with words capitalised, the description becomes
 * lower-cased notes, and a document without Placemarks gives null.
 */
package com.eltavo.route_optimiser.import_export

import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class KmlParserTest {

    private fun parse(kml: String) = File.createTempFile("route", ".kml").let {
        it.writeText(kml)
        KmlParser.parse(RuntimeEnvironment.getApplication(), Uri.fromFile(it))
    }

    @Test
    fun placemarksBecomeStopsWithLongitudeFirstAndTheNameSplitIntoAddressLines() {
        // The first coordinate text has spaces around it and a third, altitude value, and the
        // second has only two values; both must parse.
        val stops = parse(
            """<kml><Document>
              <Placemark><name>10 high st, leeds</name><description>Back door</description>
                <Point><coordinates> -1.54,53.8,0 </coordinates></Point></Placemark>
              <Placemark><name>depot</name><Point><coordinates>-0.12,51.5</coordinates></Point></Placemark>
            </Document></kml>"""
        )!!
        assertEquals(2, stops.size)
        assertEquals(53.8, stops[0].latitude, 0.0)
        assertEquals(-1.54, stops[0].longitude, 0.0)
        assertEquals("10 High St", stops[0].addressLineOne)
        assertEquals(" Leeds", stops[0].addressLineTwo)
        assertEquals("back door", stops[0].notes)
        assertEquals("Depot", stops[1].addressLineOne)
        assertEquals("", stops[1].addressLineTwo)
    }

    @Test
    fun aFileWithoutPlacemarksGivesNull() {
        assertNull(parse("<kml><Document><name>empty</name></Document></kml>"))
    }
}
