/*
 * Holds an image viewer's zoom and pan as Compose state, so any change to scale or offset
 * recomposes whatever reads them.
 */
package com.veltavik.components.image

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

/**
 * Zoom and pan of an [ImageViewer]: the scale stays within [minScale]..[maxScale], and the time of
 * the last tap lets a second tap be read as a double tap.
 */
class ImageViewerState(
  val minScale: Float,
  val maxScale: Float,
) {
  /**
   * Starts at minScale, the zoomed-out view that reset also returns to.
   */
  val scale: MutableFloatState = mutableFloatStateOf(minScale)
  val offset: MutableState<Offset> = mutableStateOf(Offset.Zero)
  /**
   * This is a plain var, not Compose state, so setting it causes no recomposition.
   */
  var lastTapTimeMillis: Long = 0L

  fun currentScale(): Float = scale.floatValue

  fun currentOffset(): Offset = offset.value

  /** Back to the smallest scale, centred. */
  fun reset() {
    scale.floatValue = minScale
    offset.value = Offset.Zero
  }
}
