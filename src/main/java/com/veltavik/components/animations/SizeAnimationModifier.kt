/*
 * Lays out the child at its measured size but reports an animated height. The first measure
 * records that height, and later height changes start an animation toward the new value. Width
 * passes through unchanged.
 */
package com.veltavik.components.animations

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.layout.LayoutModifier

class SizeAnimationModifier(
    animSpec: FiniteAnimationSpec<Int>,
    private val scope: CoroutineScope,
) : LayoutModifier {

    private val animationSpec: AnimationSpec<Int> = animSpec

    /**
     * This is null until the first measure, which decides whether a height change is the first
     * value or one to animate.
     */
    private val animatableState = mutableStateOf<Animatable<Int, AnimationVector1D>?>(null)

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        val height = placeable.height

        val animatable = animatableState.value
        val state = if (animatable != null) {
            if (height != animatable.targetValue) {
                // If the height goes from 100 to 300, the target becomes 300 while the reported
                // height still starts at 100.
                scope.launch { animatable.animateTo(height, animationSpec) }
            }
            animatable
        } else {
            // The first height is taken as is, with a visibility threshold of 1.
            Animatable(height, Int.VectorConverter, 1)
        }

        animatableState.value = state

        // Reading the animatable's value inside measure causes a remeasure on each animation
        // frame, so the intermediate heights get laid out.
        val animatedHeight = state.value

        return layout(placeable.width, animatedHeight) {
            placeable.placeRelative(0, 0)
        }
    }
}
