package app.swipe

import androidx.compose.runtime.Composable

class SwipeAction(
    val action: () -> Unit,
    val content: @Composable () -> Unit,
    val duration: Long
) {
    /**
     * Fixed at 1.0 for every action; no constructor parameter changes it.
     */
    val fraction: Double = 1.0
}
