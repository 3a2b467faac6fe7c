/*
 * Draws one horizontal rule across a DrawScope, placed by a vertical alignment.
 */
package com.veltavik.ui.copy

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Draws a full-width 1dp line in [color] at the edge of the drawn area that [alignment] names
 * (top, centre or bottom), kept inside the area.
 */
fun drawAligned(drawScope: DrawScope, alignment: Alignment.Vertical, color: Color) = with(drawScope) {
  val stroke = 1.dp.toPx()
  val top = alignment.align(stroke.roundToInt(), size.height.roundToInt())
  // align gives the stroke's top edge, and adding half the stroke centres the line on it. Example:
  // a 3px stroke bottom-aligned in a 48px area gets top 45 and y 46.5.
  val y = top + stroke / 2
  drawLine(color = color, start = Offset(0f, y), end = Offset(size.width, y), strokeWidth = stroke)
}
