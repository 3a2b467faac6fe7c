/*
 * Chooses how a group's items are laid out: a row spaced 8dp apart and centred vertically, or a
 * column spaced 2dp apart and centred horizontally, each overridable.
 */
package app.ui.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

sealed class LayoutSpec {

	data class HorizontalLayout(
		val start: Boolean = true,
		val alignment: Alignment.Vertical = Alignment.CenterVertically,
		val arrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp)
	) : LayoutSpec()

	data class VerticalLayout(
		val alignment: Alignment.Horizontal = Alignment.CenterHorizontally,
		val arrangement: Arrangement.Vertical = Arrangement.spacedBy(2.dp)
	) : LayoutSpec()
}
