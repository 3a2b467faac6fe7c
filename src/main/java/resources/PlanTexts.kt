/*
 * Gives plan-card composables their texts, accent colours and button paddings.
 */
package resources

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection
import app.text.TextResource
import app.theme2.AccentColor
import app.ui.context.resolveString

/** A plan text as the screen draws it. */
val TextResource.text: String
  /**
   * A composable getter, so it can be read only during composition.
   */
  @Composable get() = resolveString()

/** Resolves the colours the plan cards draw in. */
object PlanTextResolver {
  /** The colour an offer's accent draws its badge and price in. */
  fun colorOf(accent: AccentColor): Color = accent.emphasis
}

/** A toggle-style button's content paddings: the sides from [horizontal], top and bottom from [vertical]. */
data class ToggleButtonPaddings(val horizontal: PaddingValues, val vertical: PaddingValues)

/**
 * Only the sides of horizontal and the top and bottom of vertical are used: e.g. horizontal
 * PaddingValues(16.dp, 2.dp) gives start and end 16, and its 2 dp are ignored. Start and end are
 * read as in a left-to-right layout and applied as relative padding.
 */
fun Modifier.toggleButtonPaddings(paddings: ToggleButtonPaddings): Modifier = padding(
  start = paddings.horizontal.calculateStartPadding(LayoutDirection.Ltr),
  top = paddings.vertical.calculateTopPadding(),
  end = paddings.horizontal.calculateEndPadding(LayoutDirection.Ltr),
  bottom = paddings.vertical.calculateBottomPadding(),
)
