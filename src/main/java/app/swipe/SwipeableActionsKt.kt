/*
 * Gives a composable one SwipeableActionsState that remember keeps across recompositions instead
 * of creating a new one.
 */
package app.swipe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.veltavik.components.swipe.SwipeableActionsState

@Composable
fun rememberSwipeableActionsState(): SwipeableActionsState {
    return remember { SwipeableActionsState() }
}
