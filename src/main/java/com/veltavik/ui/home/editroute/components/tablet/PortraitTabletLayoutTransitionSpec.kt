/*
 * Chooses the content transform for an animated content swap keyed by a Boolean.
 */
package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith

private val PortraitTabletLayoutTransitionSpec: AnimatedContentTransitionScope<Boolean>.() -> ContentTransform = {
  if (initialState == targetState) {
    // Cross-fade when the state is unchanged
    fadeIn().togetherWith(fadeOut()).using(null)
  } else {
    // A real state change expands the incoming content and shrinks the outgoing one vertically;
    // null turns off size animation in both branches.
    expandVertically().togetherWith(shrinkVertically()).using(null)
  }
}
