/*
 * Builds a position-change callback for the portrait details sheet that reports each change to
 * onChange tagged NavigationSheetId.Details and then returns true to accept it.
 */
package com.veltavik.ui.home.navigate.components

import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.SheetPositionChangeReason

private fun PortraitDetailsSheetChange(
    onChange: (NavigationSheetId, DraggableSheetPosition, SheetPositionChangeReason) -> Unit
): (DraggableSheetPosition, SheetPositionChangeReason) -> Boolean = { position, reason ->
    onChange(NavigationSheetId.Details, position, reason)
    true
}
