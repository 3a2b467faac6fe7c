package app.swipe

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * One action behind a swipeable row: [icon] on [background] shows as the row slides away, and
 * [onSwiped] runs when the row is let go past the threshold.
 */
class SwipeAction(
    val onSwiped: () -> Unit,
    val icon: @Composable () -> Unit,
    val background: Color,
) {
    /**
     * Fixed at 1.0 for every action; no constructor parameter changes it.
     */
    val fraction: Double = 1.0
}
