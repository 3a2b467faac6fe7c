/*
 * Checks DataRegion's geometry. rotate turns every corner quad about a pivot and relabels the
 * corners, so each name still sits at the matching corner of its bounding box.
 * transformBoundingBox maps every quad through a Matrix and joins the results. The rounding
 * helpers absorb the float error that rotation leaves, so 1.0000001 becomes 1 and -0.0 becomes 0.
 */
package com.veltavik.ui.scanner

import android.graphics.Matrix
import android.graphics.RectF
import androidx.compose.ui.geometry.Offset
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Scanned regions are turned from the camera's frame to the screen's before their outlines are drawn. */
@RunWith(RobolectricTestRunner::class)
class DataRegionTest {

  // A 4 x 2 label lying flat, centred on the origin.
  private val flat = DataRegion.Corners(
    topLeft = Offset(-2f, -1f),
    topRight = Offset(2f, -1f),
    bottomRight = Offset(2f, 1f),
    bottomLeft = Offset(-2f, 1f),
  )
  private val region = DataRegion(RectF(-2f, -1f, 2f, 1f), "12 Main St", listOf(flat), angle = 0f)

  @Test
  fun eachQuarterTurnKeepsTheCornerNamesOnTheirPlaces() {
    // Covers every quarter turn, including a negative one, and checks that the recorded angle
    // equals the degrees asked for.
    for (degrees in listOf(90, 180, 270, -90)) {
      val turned = region.rotate(degrees, Offset.Zero)
      val c = turned.corners.single()
      val box = c.boundingBox
      assertEquals("$degrees", round(Offset(box.left, box.top)), round(c.topLeft))
      assertEquals("$degrees", round(Offset(box.right, box.top)), round(c.topRight))
      assertEquals("$degrees", round(Offset(box.right, box.bottom)), round(c.bottomRight))
      assertEquals("$degrees", round(Offset(box.left, box.bottom)), round(c.bottomLeft))
      assertEquals(degrees.toFloat(), turned.angle)
    }
    // A quarter turn stands the label up: 2 wide and 4 tall.
    val upright = region.rotate(90, Offset.Zero).corners.single().boundingBox
    // Rotating the corners (-2,-1), (2,-1), (2,1) and (-2,1) by 90 degrees about the origin gives
    // a box from (-1,-2) to (1,2).
    assertEquals(RectF(-1f, -2f, 1f, 2f), upright.round())
  }

  @Test
  fun theBoundingBoxJoinsEveryCornerQuadMappedThroughTheMatrix() {
    val second = DataRegion.Corners(Offset(4f, 4f), Offset(6f, 4f), Offset(6f, 5f), Offset(4f, 5f))
    val twoLines = region.copy(corners = listOf(flat, second))
    val scale = Matrix().apply { setScale(2f, 2f) }

    // Scaling by 2 maps flat to (-4,-2)–(4,2) and second to (8,8)–(12,10); their union is
    // (-4,-2)–(12,10).
    assertEquals(RectF(-4f, -2f, 12f, 10f), twoLines.transformBoundingBox(scale))
  }

  private fun round(o: Offset) = Offset(Math.round(o.x).toFloat(), Math.round(o.y).toFloat())

  private fun RectF.round() = RectF(Math.round(left).toFloat(), Math.round(top).toFloat(), Math.round(right).toFloat(), Math.round(bottom).toFloat())
}
