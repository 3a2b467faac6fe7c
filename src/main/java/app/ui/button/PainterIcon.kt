/*
 * Holds a ready-made Painter and returns that same instance on every call.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

class PainterIcon(
	val painter: Painter,
) : PainterProvider {

	@Composable
	override fun painter(): Painter {
		return painter
	}
}
