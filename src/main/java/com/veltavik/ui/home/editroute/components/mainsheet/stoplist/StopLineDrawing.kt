/*
 * Draw step that paints the wrapped content first. Then, if the stop is set to show a dot, it
 * draws a circle of 4 dp radius, centred horizontally on the top edge.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.stoplist

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp
import app.editroute.StopUiModel

private class StopLineDrawing(
  private val item: StopUiModel,
  private val color: Color?,
) : (ContentDrawScope) -> Unit {
  override fun invoke(scope: ContentDrawScope) {
    scope.drawContent()
    if (item.showDot) {
      // The property is copied to a local so the null check can smart-cast it. When the colour is
      // null, no dot is drawn.
      val color = color
      if (color != null) {
        scope.drawCircle(color, with(scope) { 4.dp.toPx() }, scope.center.copy(y = 0f))
      }
    }
  }
}
