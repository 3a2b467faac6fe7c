/*
 * Transition that delegates to a shared slide helper in the downward direction.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import a0.slideByPercentTransitionSpec
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring

private object SlideDownTransition : (AnimatedContentTransitionScope<*>) -> ContentTransform {
  /**
   * It uses a medium-low-stiffness spring, which is softer than the default, and the same amount
   * as the upward transition, so only the direction differs.
   */
  override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform =
    scope.slideByPercentTransitionSpec(
      AnimatedContentTransitionScope.SlideDirection.Down,
      spring(stiffness = Spring.StiffnessMediumLow),
      4,
    )
}
