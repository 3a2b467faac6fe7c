/*
 * Every content change gets the same cross-fade.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with

private object ContentFadeTransition : (AnimatedContentTransitionScope<*>) -> ContentTransform {
  /**
   * Incoming content fades in while outgoing content fades out at the same time, both using
   * default animation specs.
   */
  override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform =
    fadeIn() with fadeOut()
}
