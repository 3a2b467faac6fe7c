/*
 * Reports the primary sheet's content alpha, recomputed on each call from the sheet's current
 * position.
 */
package com.veltavik.ui.home.navigate.components

import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.components.sheet.positionToAlpha

internal class TabletPrimaryContentAlpha(
  private val state: DraggableSheetState,
) : () -> Float {
  override fun invoke(): Float {
    return positionToAlpha(state.position())
  }
}
