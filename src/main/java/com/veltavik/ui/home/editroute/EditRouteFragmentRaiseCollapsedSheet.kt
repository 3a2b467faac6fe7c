/*
 * Moves a collapsed draggable sheet up to its default position with an animation. The work is
 * launched in the given coroutine scope, so invoke returns at once. The animation lasts only as
 * long as that scope does.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.DraggableSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EditRouteFragmentRaiseCollapsedSheet(
  private val scope: CoroutineScope,
  private val sheetState: DraggableSheetState
) {
  operator fun invoke() {
    // The position is checked inside the coroutine, so a sheet that moved before it runs is left
    // alone.
    scope.launch {
      if (sheetState.currentPosition == DraggableSheetPosition.Collapsed) {
        // Only a collapsed sheet is raised; other positions stay put.
        sheetState.animateTo(DraggableSheetPosition.Default)
      }
    }
  }
}
