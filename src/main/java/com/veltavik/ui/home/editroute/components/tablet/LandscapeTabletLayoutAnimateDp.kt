/*
 * Supplies a Compose Transition with a spring spec for animating Dp values, the same spec for
 * every segment.
 */
package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

private data object LandscapeTabletLayoutAnimateDp : @Composable (Transition.Segment<*>) -> SpringSpec<Dp> {

  @Composable
  override fun invoke(segment: Transition.Segment<*>): SpringSpec<Dp> {
    // Dp.VisibilityThreshold lets the spring count as finished once it is within that small
    // distance of its target.
    return spring(visibilityThreshold = Dp.VisibilityThreshold)
  }
}
