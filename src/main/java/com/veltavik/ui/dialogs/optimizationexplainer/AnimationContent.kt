/*
 * Shows the animation for an OptimizationType and cross-fades to the new one whenever the type
 * changes, with the timing from AnimationTransitionSpec and each animation filling the full width
 * and height.
 */
package com.veltavik.ui.dialogs.optimizationexplainer

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class AnimationContent(
    private val type: OptimizationType,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // getRiveAnimation can return null; for such a type this slot emits nothing, so the fade
        // runs to or from an empty area.
        AnimatedContent(
            targetState = type,
            transitionSpec = AnimationTransitionSpec,
            label = "animation cross fade",
        ) { targetState ->
            targetState
                .getRiveAnimation()
                ?.let { riveAnimation ->
                    RiveAnimationHolder(
                        riveAnimation = riveAnimation,
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                    )
                }
        }
    }
}
