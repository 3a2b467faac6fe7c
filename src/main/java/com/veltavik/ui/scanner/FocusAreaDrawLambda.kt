/*
 * Draws the scanner overlay: a dimmed screen with the focus rectangle cut out, then either a
 * coloured rounded outline or four white corner brackets. rectState and colorState are read on
 * every call, so each redraw uses their current values, while cornerRadius and strokeWidth stay
 * fixed for the instance.
 */
package com.veltavik.ui.scanner

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.min

internal class FocusAreaDrawLambda(val cornerRadius: Float,
                                  val highlight: Rect?,
                                  val strokeWidth: Float,
                                  private val rectState: State<Rect>,
                                  private val colorState: State<Color>) : Function1<DrawScope, Unit> {
    override fun invoke(
        drawScope: DrawScope,
    ) = with(drawScope) {
        val rect = rectState.value
        val background = Color.Black.copy(alpha = 0.1f)
        val outline = Color.Black.copy(alpha = 0.2f)
        val backgroundPath = Path()
        val focusArea = Path()
        backgroundPath.moveTo(0f, 0f)
        backgroundPath.lineTo(0f, size.height)
        backgroundPath.lineTo(size.width, size.height)
        backgroundPath.lineTo(size.width, 0f)
        // With EvenOdd fill, the region where the canvas rectangle and the focus round-rect
        // overlap is covered twice and left unfilled, so only the area outside the focus area gets
        // the 0.2 layer; the open canvas outline is closed implicitly when filled.
        backgroundPath.fillType = PathFillType.EvenOdd
        focusArea.addRoundRect(RoundRect(
            rect,
            CornerRadius(cornerRadius, cornerRadius)
        ))
        backgroundPath.addPath(focusArea)
        // Darken screen
        drawRect(background)
        // This stacks on the full-screen 0.1 layer, so outside the focus area both alphas apply,
        // while inside it only the 0.1 layer shows.
        drawPath(backgroundPath, outline)
        // Outline and corner brackets
        if (highlight != null) {
            // Only whether highlight is null matters here, because its bounds are not read. The
            // radii are clamped to half the width and height, so a rect 30 wide with cornerRadius
            // 20 gets an x radius of 15.
            drawRoundRect(
                color = colorState.value,
                topLeft = rect.topLeft,
                size = rect.size,
                cornerRadius = CornerRadius(
                    x = min(cornerRadius, rect.width / 2f),
                    y = min(cornerRadius, rect.height / 2f)
                ),
                style = Stroke(width = strokeWidth)
            )
        } else {
            // Each bracket is its own subpath started by moveTo and runs 2 × cornerRadius along
            // each edge: a straight run of cornerRadius, a cubic curve into the corner, then
            // another straight run. With cornerRadius 10 and top-left (100, 50), the first bracket
            // goes (100, 70), then (100, 60), then curves to (110, 50), then (120, 50).
            val focusPath = Path()
            focusPath.moveTo(rect.left, rect.top + cornerRadius * 2)
            focusPath.relativeLineTo(0f, -cornerRadius)
            focusPath.relativeCubicTo(
                0f,
                -cornerRadius / 2f,
                cornerRadius / 2f,
                -cornerRadius,
                cornerRadius,
                -cornerRadius
            )
            focusPath.relativeLineTo(cornerRadius, 0f)
            focusPath.moveTo(rect.right - 2 * cornerRadius, rect.top)
            focusPath.relativeLineTo(cornerRadius, 0f)
            focusPath.relativeCubicTo(
                cornerRadius / 2f,
                0f,
                cornerRadius,
                cornerRadius / 2f,
                cornerRadius,
                cornerRadius
            )
            focusPath.relativeLineTo(0f, cornerRadius)
            // rect.width + rect.left and rect.height + rect.top equal rect.right and rect.bottom,
            // so this starts the bottom-right bracket 2 × cornerRadius above the bottom edge.
            focusPath.moveTo(
                rect.width + rect.left,
                rect.height + rect.top - 2 * cornerRadius
            )
            focusPath.relativeLineTo(0f, cornerRadius)
            focusPath.relativeCubicTo(
                0f,
                cornerRadius / 2f,
                -cornerRadius / 2f,
                cornerRadius,
                -cornerRadius,
                cornerRadius
            )
            focusPath.relativeLineTo(-cornerRadius, 0f)
            focusPath.moveTo(rect.left + cornerRadius * 2, rect.height + rect.top)
            focusPath.relativeLineTo(-cornerRadius, 0f)
            focusPath.relativeCubicTo(
                -cornerRadius / 2f,
                0f,
                -cornerRadius,
                -cornerRadius / 2f,
                -cornerRadius,
                -cornerRadius
            )
            focusPath.relativeLineTo(0f, -cornerRadius)
            // cornerRadius is not clamped in this branch, so a side shorter than 4 × cornerRadius
            // makes neighbouring brackets meet or overlap.
            drawPath(
                path = focusPath,
                color = Color.White,
                style = Stroke(
                    width = strokeWidth,
                    cap = StrokeCap.Round
                )
            )
        }
    }
}
