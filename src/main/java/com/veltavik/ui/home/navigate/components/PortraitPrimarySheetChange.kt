/*
 * Builds a position-change callback for the portrait primary sheet that reports each change to
 * onChange tagged NavigationSheetId.Primary and then returns true to accept it.
 */
package com.veltavik.ui.home.navigate.components

import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.SheetPositionChangeReason

private fun PortraitPrimarySheetChange(
    onChange: (NavigationSheetId, DraggableSheetPosition, SheetPositionChangeReason) -> Unit
): (DraggableSheetPosition, SheetPositionChangeReason) -> Boolean = { position, reason ->
    onChange(NavigationSheetId.Primary, position, reason)
    true
}
