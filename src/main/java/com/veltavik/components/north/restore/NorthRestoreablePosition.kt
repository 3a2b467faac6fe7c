/*
 * Pairs two pinned alignments, x and y, as a value Moshi can read and write as a JSON object.
 */
package com.veltavik.components.north.restore

import com.veltavik.components.bubble.config.BubbleAlignment as NorthAlignment
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NorthRestoreablePosition(
  val x: NorthAlignment.Pinned,
  val y: NorthAlignment.Pinned,
)
