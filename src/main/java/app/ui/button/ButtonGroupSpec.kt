package app.ui.button

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A specification of a button group item.
 */
data class ButtonGroupSpec(
	val onClick: () -> Unit,
	val text: String,
	val icon: PainterProvider?,
	val modifier: Modifier,
	val iconColor: Color?
)
