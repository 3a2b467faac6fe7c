/*
 * Provides a position-change check for the landscape primary sheet that ignores its arguments and
 * returns true for any position and reason.
 */
package com.veltavik.ui.home.navigate.components

import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.SheetPositionChangeReason

private val LandscapePrimarySheetAccept: (DraggableSheetPosition, SheetPositionChangeReason) -> Boolean =
    { _, _ -> true }
