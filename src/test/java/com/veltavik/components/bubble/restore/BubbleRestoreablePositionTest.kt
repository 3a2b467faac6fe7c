/*
 * Round-trips a bubble's saved position through Moshi's adapter for BubbleRestoreablePosition. A
 * position read back equals the one written. A missing px on an axis defaults to 0, while a
 * missing axis throws JsonDataException.
 */
package com.veltavik.components.bubble.restore

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.veltavik.components.bubble.config.BubbleAlignment
import com.veltavik.components.bubble.config.BubblePinnedEdge
import org.junit.Assert.assertEquals
import org.junit.Test

/** The bubble's saved position, read back through the adapter that the position store asks Moshi for. */
class BubbleRestoreablePositionTest {
  private val adapter = Moshi.Builder().build().adapter(BubbleRestoreablePosition::class.java)

  @Test
  fun savedPositionReadsBackTheSame() {
    val position = BubbleRestoreablePosition(
      x = BubbleAlignment.Pinned(BubblePinnedEdge.TO_END, 12),
      y = BubbleAlignment.Pinned(BubblePinnedEdge.TO_START, 340),
    )
    // The equality holds because the decoded position compares by value against the original.
    assertEquals(position, adapter.fromJson(adapter.toJson(position)))
  }

  @Test
  fun missingOffsetTakesItsDefault() {
    // x has no px, so it reads as TO_START with 0, while y keeps its 5.
    val read = adapter.fromJson("""{"x":{"type":"TO_START"},"y":{"type":"TO_END","px":5}}""")
    assertEquals(BubbleAlignment.Pinned(BubblePinnedEdge.TO_START, 0), read!!.x)
    assertEquals(5, read.y.px)
  }

  @Test(expected = JsonDataException::class)
  fun missingAxisIsRejected() {
    // The y axis is absent entirely, which unlike a missing px has no default.
    adapter.fromJson("""{"x":{"type":"TO_START","px":1}}""")
  }
}
