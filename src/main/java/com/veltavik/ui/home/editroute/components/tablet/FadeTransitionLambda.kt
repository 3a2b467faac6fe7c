/*
 * Cross-fades animated content: the new content fades in while the old fades out, and the null
 * size transform means the size change is not animated.
 */
package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

private object FadeTransitionLambda : (AnimatedContentTransitionScope<*>) -> Any {
  override fun invoke(scope: AnimatedContentTransitionScope<*>): Any =
    with(scope) { (fadeIn() togetherWith fadeOut()) using null }
}
