/*
 * Adapts a shared position callback to one draggable sheet by tagging each position change with
 * the Primary sheet id.
 */
package com.veltavik.ui.home.navigate.components

import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.SheetPositionChangeReason

internal class TabletPrimarySheetOnChange(
  private val onChange: (sheetId: NavigationSheetId, position: DraggableSheetPosition, reason: SheetPositionChangeReason) -> Unit,
) : (DraggableSheetPosition, SheetPositionChangeReason) -> Boolean {
  override fun invoke(position: DraggableSheetPosition, reason: SheetPositionChangeReason): Boolean {
    onChange(NavigationSheetId.Primary, position, reason)
    // Returns true for every change, whatever the position or reason.
    return true
  }
}
