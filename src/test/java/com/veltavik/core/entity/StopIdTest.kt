/*
 * Writes StopIds to a Parcel and reads them back through CREATOR. It does this for a team route
 * built with RouteId.of and for a route in the Default collection.
 */
package com.veltavik.core.entity

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StopIdTest {

  private fun roundTrip(id: StopId): StopId {
    val parcel = Parcel.obtain()
    try {
      id.writeToParcel(parcel, 0)
      // The parcel must be rewound to position 0 before reading; otherwise createFromParcel would
      // start after the written data.
      parcel.setDataPosition(0)
      return StopId.CREATOR.createFromParcel(parcel)
    } finally {
      // The recycle call sits in finally, so the pooled Parcel goes back to the pool even when the
      // write or read throws.
      parcel.recycle()
    }
  }

  @Test
  fun parcelKeepsTheRouteCollection() {
    val team = StopId("stop-1", RouteId.of("route-1", "team-9"))
    assertEquals(team, roundTrip(team))
    val personal = StopId("stop-2", RouteId("route-2", RouteCollection.Default))
    assertEquals(personal, roundTrip(personal))
  }
}
