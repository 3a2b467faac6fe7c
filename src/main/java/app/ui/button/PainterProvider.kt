/*
 * Sealed, so every implementation must sit in this module and package.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

sealed interface PainterProvider {
	@Composable
	fun painter(): Painter
}
