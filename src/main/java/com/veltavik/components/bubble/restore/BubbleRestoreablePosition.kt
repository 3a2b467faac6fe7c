/*
 * Holds a restorable position as one pinned alignment per axis, serialized to JSON through Moshi.
 */
package com.veltavik.components.bubble.restore

import com.veltavik.components.bubble.config.BubbleAlignment
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BubbleRestoreablePosition(
  val x: BubbleAlignment.Pinned,
  val y: BubbleAlignment.Pinned
)
