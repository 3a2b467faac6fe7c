/*
 * Transition spec for Dp values that returns the same spring on every segment, whatever its
 * states.
 */
package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

private data object PortraitBottomContentAnimateDp : @Composable (Transition.Segment<*>) -> SpringSpec<Dp> {
  @Composable
  override fun invoke(segment: Transition.Segment<*>): SpringSpec<Dp> =
      spring(visibilityThreshold = Dp.VisibilityThreshold)
}
