/*
 * Transition spec for Float values that returns a default spring for every segment, regardless of
 * its initial and target states.
 */
package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

private data object PortraitBottomContentAnimateFloat : @Composable (Transition.Segment<*>) -> SpringSpec<Float> {
  @Composable
  override fun invoke(segment: Transition.Segment<*>): SpringSpec<Float> =
      spring()
}
