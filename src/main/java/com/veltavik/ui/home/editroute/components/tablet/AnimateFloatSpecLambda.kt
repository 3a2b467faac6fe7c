/*
 * Returns a default spring for Float animations in every transition segment; the segment argument
 * is never read, so all state changes animate alike.
 */
package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

private object AnimateFloatSpecLambda : @Composable (Transition.Segment<*>) -> SpringSpec<Float> {
  @Composable
  override fun invoke(segment: Transition.Segment<*>): SpringSpec<Float> =
    spring()
}
