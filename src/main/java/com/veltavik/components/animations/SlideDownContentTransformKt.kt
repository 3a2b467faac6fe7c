/*
 * Builds a content swap in which incoming content slides down into place from a fixed distance
 * above while outgoing content slides down and fades out. The caller supplies the offset and fade
 * specs, and this file also defines critically damped spring defaults of matching stiffness.
 */
@file:OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)

package com.veltavik.components.animations

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/**
 * A damping ratio of 1 means no overshoot, and stiffness 1500 gives a short settle.
 */
internal val offsetSpring = spring<IntOffset>(dampingRatio = 1f, stiffness = 1500f)
internal val fadeSpring = spring<Float>(dampingRatio = 1f, stiffness = 1500f)
internal val slideDistance = 24.dp

fun Density.getSlideDownContentTransform(
  offsetSpec: FiniteAnimationSpec<IntOffset>,
  fadeSpec: FiniteAnimationSpec<Float>
): ContentTransform {
  // At density 2.0, 24dp becomes 48px; toInt truncates any fraction.
  val slideDistancePx: Int = slideDistance.toPx().toInt()
  return (
    slideInVertically(
      animationSpec = offsetSpec,
      initialOffsetY = { -slideDistancePx }
    ) + fadeIn(fadeSpec)
  ) with (
      slideOutVertically(
        animationSpec = offsetSpec,
        targetOffsetY = { slideDistancePx }
      ) + fadeOut(fadeSpec)
    )
}
