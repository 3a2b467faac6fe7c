package com.veltavik.ui.home.editroute

import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.DraggableSheetState

/**
 * Moves the sheet to its Default position; being suspend, it must run inside a coroutine.
 */
suspend private fun onDeliveredClick(sheetState: DraggableSheetState) {
    sheetState.animateTo(DraggableSheetPosition.Default)
}
