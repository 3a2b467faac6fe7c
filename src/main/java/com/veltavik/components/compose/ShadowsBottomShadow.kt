/*
 * Paints a soft navy shadow band that starts above the top edge of the drawing area. The class
 * implements (DrawScope) -> Unit, so an instance can be passed wherever such a drawing lambda is
 * expected.
 */
package com.veltavik.components.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import app.theme2.NeutralColors

/**
 * Draws a fading shadow band of [height], moved by [offset] from above the top edge.
 */
class ShadowsBottomShadow(
	private val height: Dp,
	private val offset: Dp
) : (DrawScope) -> Unit {

	override fun invoke(scope: DrawScope) {

		// With height 8dp and offset 2dp, the rect starts at -6dp and spans 8dp, ending at +2dp.
		val startY = -height + offset

		// The gradient runs from -height to 0 no matter what offset is, so the fade lines up with
		// the rect only when offset is zero.
		scope.drawRect(
			brush = Brush.verticalGradient(
				colors = listOf(
					Color.Transparent,
					NeutralColors.navy.copy(alpha = 0.05f)
				),
				startY = -with(scope) { height.toPx() },
				endY = 0f
			),
			topLeft = Offset(0f, with(scope) { startY.toPx() }),
			size = Size(scope.size.width, with(scope) { height.toPx() })
		)
	}
}
