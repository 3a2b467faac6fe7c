/*
 * Reports how collapsed the sheet is on every call, as the complement of the swipe progress
 * between the Default and Expanded positions.
 */
package com.veltavik.ui.home.editroute.components

import app.ui.mapcontent.SheetSwipeState
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.fractionBetween

internal class PortraitCollapseFraction(
  private val swipeState: SheetSwipeState
) : () -> Float {
  override fun invoke(): Float {
    val expandedFraction = swipeState.swipeProgress.fractionBetween(DraggableSheetPosition.Default, DraggableSheetPosition.Expanded)
    // For example, a progress of 0.25 toward Expanded returns 0.75.
    return 1 - expandedFraction
  }
}
