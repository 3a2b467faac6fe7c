/*
 * Builds the AnimatedContent transform that swaps pages by fading the new one in while the old one
 * fades out.
 */
package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

private data object LandscapeTabletLayoutContentTransform : (AnimatedContentTransitionScope<*>) -> ContentTransform {
  /**
   * The scope's initial and target states are never read, so every page change gets this same
   * transform.
   */
  override fun invoke(scope: AnimatedContentTransitionScope<*>) = with(scope) {
    // Crossfade only; the size change is not animated
    (fadeIn() togetherWith fadeOut()) using null
  }
}
