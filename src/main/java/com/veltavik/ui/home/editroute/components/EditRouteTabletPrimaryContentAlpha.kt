/*
 * Supplies the tablet primary pane's content alpha. Because it is a function rather than a Float,
 * it can be passed down and read only where the alpha is applied.
 */
package com.veltavik.ui.home.editroute.components

import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.components.sheet.expandFraction

/**
 * Reads the expand fraction lazily, so each call sees the sheet's current progress rather than a
 * captured value.
 */
private class EditRouteTabletPrimaryContentAlpha(
  private val state: DraggableSheetState
) : () -> Float {
  override fun invoke(): Float {
    return state.progress.expandFraction()
  }
}
