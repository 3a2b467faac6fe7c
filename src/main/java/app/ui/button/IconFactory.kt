/*
 * Wraps a drawable resource or an ImageVector in a PainterProvider, and can only be called during
 * composition.
 */
package app.ui.button

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource

@Composable
fun fromResource(@DrawableRes id: Int): PainterProvider {
	return PainterIcon(painterResource(id))
}

/**
 * rememberVectorPainter keeps the painter across recompositions.
 */
@Composable
fun fromImageVector(imageVector: ImageVector): PainterProvider {
	return VectorIcon(rememberVectorPainter(imageVector))
}

/** The same factories for callers that write `IconFactory.fromX`. */
object IconFactory {
	/**
	 * The qualified name is needed because an unqualified fromResource here would resolve to this
	 * member and call itself forever.
	 */
	@Composable
	fun fromResource(@DrawableRes id: Int): PainterProvider = app.ui.button.fromResource(id)

	@Composable
	fun fromImageVector(imageVector: ImageVector): PainterProvider = app.ui.button.fromImageVector(imageVector)
}
