/*
 * Supplies the tablet details pane's content alpha as a function object that reads the sheet's
 * expand fraction each time it is called.
 */
package com.veltavik.ui.home.editroute.components

import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.components.sheet.expandFraction

/**
 * Same lazy read as the other alpha provider; both return the identical expand fraction.
 */
private class EditRouteTabletDetailsContentAlpha(
  private val state: DraggableSheetState
) : () -> Float {
  override fun invoke(): Float {
    return state.progress.expandFraction()
  }
}
