/*
 * Analytics event for a move of one of the edit-route sheets. The event name comes from the change
 * reason, and the properties record the new position and which sheet moved. Each when covers every
 * listed case with no else branch, so a new position, reason or sheet id needs its own branch
 * here.
 */
package app.editroute

import analytics.DataEvent
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.SheetPositionChangeReason
import com.veltavik.ui.home.editroute.components.EditRouteSheetId

class SheetPositionChangedEvent(
    position: DraggableSheetPosition,
    reason: SheetPositionChangeReason,
    sheetId: EditRouteSheetId,
) : DataEvent(
    when (reason) {
        SheetPositionChangeReason.User -> "Sheet position manually set"
        SheetPositionChangeReason.Programmatic -> "Sheet position automatically set"
    },
    mapOf(
        "Position" to when (position) {
            DraggableSheetPosition.Collapsed -> "Collapsed"
            DraggableSheetPosition.Default -> "Default"
            DraggableSheetPosition.Expanded -> "Expanded"
        },
        "Sheet" to when (sheetId) {
            EditRouteSheetId.Primary -> "Stop list"
            EditRouteSheetId.Details -> "Stop details"
        }
    )
)
