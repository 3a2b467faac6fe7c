/*
 * Gives the animation cross-fade its timing: the old content starts fading out at once, and the
 * new content waits 400 ms before it fades in.
 */
package com.veltavik.ui.dialogs.optimizationexplainer

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

internal object AnimationTransitionSpec : (AnimatedContentTransitionScope<OptimizationType>) -> ContentTransform {
    /**
     * The scope is ignored, so every pair of types gets the same transform.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<OptimizationType>): ContentTransform {
        return fadeIn(tween(delayMillis = 400)) togetherWith fadeOut()
    }
}
