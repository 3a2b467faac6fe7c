/*
 * Checks the generated Moshi adapter for LocationsRequest.Location. Keys that are absent take the
 * constructor's defaults, so placeTypes becomes empty and recipient null, but an explicit null for
 * placeTypes throws JsonDataException.
 */
package com.veltavik.api.requests

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LocationsRequestJsonTest {

  private val adapter = LocationsRequest_LocationJsonAdapter(Moshi.Builder().build())

  @Test
  fun missingFieldsTakeTheirDefaults() {
    val location = adapter.fromJson("""{"id":"a","latitude":51.5}""")!!
    assertEquals("a", location.id)
    assertEquals(51.5, location.latitude!!, 0.0)
    assertEquals(emptyList<String>(), location.placeTypes)
    assertNull(location.recipient)
  }

  @Test(expected = JsonDataException::class)
  fun explicitNullPlaceTypesIsRejected() {
    // A key that is present with null cannot fall back to the default, unlike a key that is
    // missing.
    adapter.fromJson("""{"id":"a","placeTypes":null}""")
  }
}
