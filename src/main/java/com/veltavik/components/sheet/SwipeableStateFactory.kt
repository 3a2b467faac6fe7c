/*
 * Creates a new SwipeableState on each invocation, starting at the Default position with the
 * shared handle spring. The given confirmStateChange is passed through so it can veto position
 * changes.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.veltavik.components.sheet

import androidx.compose.material.SwipeableState
import app.ui.layout.HandleDefaults

internal class SwipeableStateFactory(private val confirmStateChange: (DraggableSheetPosition) -> Boolean) :
  () -> SwipeableState<DraggableSheetPosition> {

  private val initialPosition = DraggableSheetPosition.Default

  override fun invoke(): SwipeableState<DraggableSheetPosition> {
    return SwipeableState(
      initialValue = initialPosition,
      animationSpec = HandleDefaults.handleSpring,
      confirmStateChange = confirmStateChange,
    )
  }
}
