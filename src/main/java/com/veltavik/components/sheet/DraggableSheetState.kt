/*
 * Wraps a SwipeableState over the three sheet positions and exposes its current position and swipe
 * progress. Programmatic animations are gated through confirmStateChange, and the sheet height is
 * held in observable state. isChangingPosition is recomputed whenever progress changes.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.veltavik.components.sheet

import androidx.compose.animation.core.spring
import androidx.compose.material.SwipeProgress
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

@Stable
class DraggableSheetState(
  val swipeableState: SwipeableState<DraggableSheetPosition>,
  val confirmStateChange: (DraggableSheetPosition) -> Boolean,
) : SheetDragState {
  val sheetHeight = mutableStateOf(0f)

  val currentPosition: DraggableSheetPosition get() = swipeableState.currentValue

  val progress: SwipeProgress<DraggableSheetPosition> get() = swipeableState.progress

  suspend fun animateTo(position: DraggableSheetPosition) {
    // If confirmStateChange rejects the position, the call returns without animating.
    if (confirmStateChange(position)) {
      swipeableState.animateTo(
        position,
        spring(stiffness = 400f, visibilityThreshold = 0.5f),
      )
    }
  }

  /**
   * True whenever the progress fraction differs from 1, which is what a settled sheet reports.
   */
  val isChangingPosition = derivedStateOf { progress.fraction != 1f }
}
