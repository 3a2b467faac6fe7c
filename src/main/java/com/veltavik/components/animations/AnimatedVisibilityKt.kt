/*
 * Animates a nullable value in and out of view. The transition tracks the value, and the content
 * shows while the value is non-null. While the content exits after the value turns null, it keeps
 * rendering with the last non-null value.
 */
package com.veltavik.components.animations

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun <T : Any> AnimatedVisibilityNotNull(
  targetState: T?,
  modifier: Modifier = Modifier,
  label: String = "AnimatedVisibilityNotNull",
  enter: EnterTransition = fadeIn() + expandIn(),
  exit: ExitTransition = shrinkOut() + fadeOut(),
  content: @Composable AnimatedVisibilityScope.(T) -> Unit
) {
  val transition = updateTransition(targetState = targetState, label = label)
  // The visible predicate is checked against each transition state, so null to value runs the
  // enter transition and value to null runs the exit.
  transition.AnimatedVisibility(
    visible = { it != null },
    modifier = modifier,
    enter = enter,
    exit = exit
  ) {
    // While exiting, the target is null; fall back to the current value so content stays visible.
    (transition.targetState ?: transition.currentState)?.let {
      content(it)
    }
  }
}
