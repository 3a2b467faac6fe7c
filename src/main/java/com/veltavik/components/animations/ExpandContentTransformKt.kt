/*
 * Gives vertically expanding and collapsing visibility. The shared enter and exit builders pair a
 * size spring with an opacity spring at the same stiffness, so height and fade move together.
 */
package com.veltavik.components.animations

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

/**
 * Gets new transition instances from the builders below on every recomposition.
 */
@Composable
fun AnimatedExpandVisibility(
  visible: Boolean,
  modifier: Modifier = Modifier,
  content: @Composable AnimatedVisibilityScope.() -> Unit
) = AnimatedVisibility(
  visible = visible,
  modifier = modifier,
  enter = enterTransition(),
  exit = exitTransition(),
  content = content
)

fun exitTransition(): ExitTransition {
  // The IntSize visibility threshold lets the size spring finish at whole-pixel precision rather
  // than settling through fractional sizes.
  val exitSpring = spring<IntSize>(stiffness = 400f, visibilityThreshold = IntSize.VisibilityThreshold)
  val opacitySpring = spring<Float>(stiffness = 400f)

  // Shrinking towards Top keeps the top edge fixed, so the content collapses upward while it fades
  // out.
  return shrinkVertically(
    animationSpec = exitSpring,
    shrinkTowards = Alignment.Top
  ) + fadeOut(
    animationSpec = opacitySpring
  )
}

fun enterTransition(): EnterTransition {
  val enterSpring = spring<IntSize>(stiffness = 400f, visibilityThreshold = IntSize.VisibilityThreshold)
  val opacitySpring = spring<Float>(stiffness = 400f)

  // This mirrors the exit: the content grows downward from a fixed top edge while fading in.
  return expandVertically(
    animationSpec = enterSpring,
    expandFrom = Alignment.Top
  ) + fadeIn(
    animationSpec = opacitySpring
  )
}
