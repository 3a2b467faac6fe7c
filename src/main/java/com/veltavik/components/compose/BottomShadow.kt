/*
 * Draws a faint shadow strip under any composable: a rounded rectangle placed just below its
 * bounds and filled with a vertical gradient from ten percent black to transparent.
 */
package com.veltavik.components.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

fun Modifier.bottomShadow(): Modifier {
    val shadowHeight = 48.dp
    val cornerRadius = 12.dp
    return drawBehind {
        val shadowHeightPx = shadowHeight.toPx()
        // The rectangle and gradient both start at the bottom edge, so at 2x density a 100px-tall
        // element fades from y=100 to y=196.
        drawRoundRect(
            brush = Brush.verticalGradient(
                colors = listOf(Color.Black.copy(alpha = 0.1f), Color.Transparent),
                startY = size.height,
                endY = size.height + shadowHeightPx
            ),
            topLeft = Offset(0f, size.height),
            size = Size(size.width, shadowHeightPx),
            cornerRadius = CornerRadius(cornerRadius.toPx())
        )
    }
}
