/*
 * Builds the same delayed cross-fade as AnimationTransitionSpec for content keyed by
 * OptimizationType.
 */
package com.veltavik.ui.dialogs.optimizationexplainer

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

internal object ExplanationTextsTransitionSpec : (AnimatedContentTransitionScope<OptimizationType>) -> ContentTransform {
    /**
     * The scope goes unused, so the transform never depends on which types are swapping.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<OptimizationType>): ContentTransform =
        fadeIn(animationSpec = tween(delayMillis = 400)) togetherWith fadeOut()
}
