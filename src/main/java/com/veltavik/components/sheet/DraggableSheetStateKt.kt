/*
 * Computes how far a sheet swipe has moved between two positions, and builds a sheet state that is
 * saved across recreation. collapseFraction is always the complement of expandFraction.
 * rememberDraggableSheetState wraps one saveable SwipeableState. Gesture confirmations go to the
 * caller's callback tagged User. The wrapper gets a separate callback tagged Programmatic.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.veltavik.components.sheet

import androidx.compose.material.SwipeProgress
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import app.ui.layout.HandleDefaults

/**
 * How far this swipe has moved from [fromPosition] towards [toPosition], between 0 and 1.
 */
fun SwipeProgress<DraggableSheetPosition>.fractionBetween(
  fromPosition: DraggableSheetPosition,
  toPosition: DraggableSheetPosition,
): Float = when {
  // For example, a swipe from Collapsed to Default at fraction 0.3 gives 0.3, and the reverse
  // swipe at 0.3 gives 0.7.
  from == fromPosition && to == toPosition -> fraction
  from == toPosition && to == fromPosition -> 1.0f - fraction
  // A swipe that reaches the target from some other position counts as fully there. So does a
  // settled swipe resting at a position whose value is above the target's.
  from == toPosition || to == toPosition -> 1.0f
  from == to && from.value > toPosition.value -> 1.0f
  else -> 0.0f
}

fun SwipeProgress<DraggableSheetPosition>.expandFraction(): Float =
  fractionBetween(DraggableSheetPosition.Collapsed, DraggableSheetPosition.Default)

fun SwipeProgress<DraggableSheetPosition>.collapseFraction(): Float =
  1f - expandFraction()

@Composable
fun rememberDraggableSheetState(
  key: String?,
  confirmStateChange: (DraggableSheetPosition, SheetPositionChangeReason) -> Boolean,
): DraggableSheetState {
  val initialValue = DraggableSheetPosition.Default
  val localConfirmStateChange: (DraggableSheetPosition) -> Boolean = remember(confirmStateChange) {
    { position -> confirmStateChange(position, SheetPositionChangeReason.User) }
  }
  // The saver rebuilds the state with the same spring and User-tagged callback, so a restored
  // state still asks before moving.
  val state = rememberSaveable(
    saver = SwipeableState.Saver(
      HandleDefaults.handleSpring,
      localConfirmStateChange
    ),
    key = key
  ) {
    SwipeableState(initialValue, HandleDefaults.handleSpring, localConfirmStateChange)
  }

  return remember {
    DraggableSheetState(
      state,
      { position: DraggableSheetPosition ->
        confirmStateChange(position, SheetPositionChangeReason.Programmatic)
      },
    )
  }
}
