/*
 * Draws the content first and a translucent navy rectangle after it, so the rectangle lies on top.
 * The rectangle's alpha is recomputed on every draw from the swipe progress between the Default
 * and Expanded positions.
 */
package com.veltavik.ui.home.editroute.components

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.ui.mapcontent.SheetSwipeState
import app.theme2.NeutralColors
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.fractionBetween

// Dims the content more as the sheet moves towards its expanded position
internal class PortraitSwipeOverlay(
  private val swipeState: SheetSwipeState
) : (ContentDrawScope) -> Unit {
  override fun invoke(drawScope: ContentDrawScope) {
    with(drawScope) {
      drawContent()
      // For example, a sheet halfway from Default to Expanded gives a fraction of 0.5, which draws
      // the rectangle at half alpha.
      val fraction = swipeState.swipeProgress.fractionBetween(DraggableSheetPosition.Default, DraggableSheetPosition.Expanded)
      drawRect(NeutralColors.translucentNavy, alpha = fraction)
    }
  }
}
