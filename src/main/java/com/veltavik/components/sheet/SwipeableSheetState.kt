/*
 * Creates a remembered DraggableSheetState backed by a Material SwipeableState that uses the
 * handle spring for animation.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.veltavik.components.sheet

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.layout.HandleDefaults

/**
 * A sheet state that starts at [initialPosition] and settles only where [confirmStateChange]
 * allows, for a user's swipe and a programmatic move alike.
 */
@Composable
fun rememberSwipeableSheetState(
  initialPosition: DraggableSheetPosition,
  confirmStateChange: (DraggableSheetPosition) -> Boolean,
): DraggableSheetState = remember {
  // confirmStateChange goes to both the SwipeableState and the sheet state. Because remember has
  // no keys, arguments passed after the first composition are ignored.
  DraggableSheetState(
    SwipeableState(initialPosition, HandleDefaults.handleSpring, confirmStateChange),
    confirmStateChange,
  )
}
