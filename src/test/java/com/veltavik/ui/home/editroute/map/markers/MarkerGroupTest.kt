package com.veltavik.ui.home.editroute.map.markers

import android.app.Activity
import app.map.marker.MarkerDescription
import app.map.marker.MarkerIconRenderer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarkerGroupTest {
  private val renderer = MarkerIconRenderer(Robolectric.buildActivity(Activity::class.java).get())

  private fun width(group: MarkerGroup, text: String?, symbol: MarkerSymbol?) =
    renderer.renderMarker(MarkerDescription(group, symbol, text)).bitmap.width

  @Test
  fun theGroupsBackgroundGrowsWithTheLabelAndItsSymbol() {
    // The placeholder backgrounds are 28, 36, 44 and 52 px wide (small to extra large).
    val widths = listOf(
      width(MarkerGroup.FocusedDefault, null, MarkerSymbol.Start),
      width(MarkerGroup.FocusedDefault, "12", null),
      width(MarkerGroup.FocusedDefault, "123", null),
      width(MarkerGroup.UnfocusedDone, "1", MarkerSymbol.Failed),
      width(MarkerGroup.UnfocusedDone, "12", MarkerSymbol.Failed),
      width(MarkerGroup.UnfocusedCritical, "123", MarkerSymbol.Unreachable),
    )
    assertEquals(listOf(28, 28, 36, 36, 44, 52), widths)
  }
}
