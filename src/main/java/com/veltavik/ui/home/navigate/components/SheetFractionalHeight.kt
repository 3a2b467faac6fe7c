package com.veltavik.ui.home.navigate.components

import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.components.sheet.positionToFraction
import utils.HeaderState

/**
 * The given height scaled by the sheet's current position fraction, rounded.
 */
internal class SheetFractionalHeight(
  private val fraction: Float,
  private val state: DraggableSheetState,
) : () -> Int {
  override fun invoke(): Int {
    // For example, a position fraction of 0.5 with a fraction of 0.8 gives 0.4, which is then
    // rounded to an Int.
    val screenHeightFraction = positionToFraction(state.position()) * fraction
    return HeaderState.roundToInt(screenHeightFraction)
  }
}
