/*
 * Holds a VectorPainter, such as fromImageVector builds, and returns it unchanged wherever a
 * Painter is asked for.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.VectorPainter

class VectorIcon(
	val vectorPainter: VectorPainter,
) : PainterProvider {

	@Composable
	override fun painter(): Painter {
		return vectorPainter
	}
}
