/*
 * Approves every position change for the primary sheet, whatever the target position or the
 * reason.
 */
package com.veltavik.ui.home.editroute.components

import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.SheetPositionChangeReason

internal val PrimarySheetConfirmChange: (DraggableSheetPosition, SheetPositionChangeReason) -> Boolean = { _, _ -> true }
