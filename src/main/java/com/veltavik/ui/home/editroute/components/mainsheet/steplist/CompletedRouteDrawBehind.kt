/*
 * A draw-behind lambda as a class, so a stored color can be handed to anything expecting
 * (DrawScope) -> Unit.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.veltavik.ui.copy.drawAligned

class CompletedRouteDrawBehind(private val color: Color): (DrawScope) -> Unit {
  override fun invoke(drawScope: DrawScope) {
    // Delegates to drawAligned with top alignment and the stored color.
    drawAligned(drawScope, Alignment.Top, color)
  }
}
