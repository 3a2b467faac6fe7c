/*
 * Supplies one spring spec for Dp animations in every transition segment, ignoring which segment
 * it is.
 */
package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

private object AnimateDpSpecLambda : @Composable (Transition.Segment<*>) -> SpringSpec<Dp> {
  /**
   * The Dp visibility threshold decides when the spring counts as settled.
   */
  @Composable
  override fun invoke(segment: Transition.Segment<*>): SpringSpec<Dp> =
    spring(visibilityThreshold = Dp.VisibilityThreshold)
}
