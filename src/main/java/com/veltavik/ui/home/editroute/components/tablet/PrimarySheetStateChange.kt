/*
 * Approves every primary sheet position change, whatever the position or reason.
 */
package com.veltavik.ui.home.editroute.components.tablet

import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.SheetPositionChangeReason

private val PrimarySheetStateChange = { _: DraggableSheetPosition, _: SheetPositionChangeReason -> true }
