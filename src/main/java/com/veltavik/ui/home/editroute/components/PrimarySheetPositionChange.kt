/*
 * Forwards each primary sheet position change to the shared handler, tagged with
 * EditRouteSheetId.Primary, so one callback can serve several sheets.
 */
package com.veltavik.ui.home.editroute.components

import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.SheetPositionChangeReason

private class PrimarySheetPositionChange(
  private val onChange: (EditRouteSheetId, DraggableSheetPosition, SheetPositionChangeReason) -> Unit
) : (DraggableSheetPosition, SheetPositionChangeReason) -> Boolean {
  override fun invoke(position: DraggableSheetPosition, reason: SheetPositionChangeReason): Boolean {
    onChange(EditRouteSheetId.Primary, position, reason)
    // Always reports true, whatever the position or reason.
    return true
  }
}
