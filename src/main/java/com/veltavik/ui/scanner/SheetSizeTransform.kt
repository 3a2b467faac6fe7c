/*
 * Supplies a fixed size-change animation for the scanner sheet.
 */
package com.veltavik.ui.scanner

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntSize

/**
 * Both sizes are ignored, so every resize takes 150 ms.
 */
private val SheetSizeTransform: (IntSize, IntSize) -> FiniteAnimationSpec<IntSize> = { _, _ ->
  tween(durationMillis = 150)
}
