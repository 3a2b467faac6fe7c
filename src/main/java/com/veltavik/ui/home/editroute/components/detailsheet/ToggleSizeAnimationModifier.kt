/*
 * Reports a layout size that follows the child's measured size through an animation, while the
 * child itself is measured at the incoming constraints and placed unchanged at the top-left. One
 * Animatable is kept in snapshot state across measure passes, and each pass that sees a new size
 * launches either animateTo or snapTo in the given scope. Whether it animates or snaps depends on
 * canAnimate at the moment the coroutine runs.
 */
package com.veltavik.ui.home.editroute.components.detailsheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToggleSizeAnimationModifier(
    val animSpec: AnimationSpec<IntSize>,
    val scope: CoroutineScope,
    val canAnimate: () -> Boolean
) : LayoutModifier {
    /**
     * Null until the first measure pass creates the Animatable.
     */
    val animatableState = mutableStateOf<Animatable<IntSize, AnimationVector2D>?>(null)

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        val currentSize = IntSize(placeable.width, placeable.height)

        // Moves the animatable towards the newly measured size, animating only while allowed
        val animatable = (animatableState.value?.apply {
            // Comparing with the target stops a new coroutine from launching on every frame. For
            // example, if the child grows from 100x50 to 100x80, one animateTo starts, and later
            // passes see a target of 100x80 and launch nothing.
            if (currentSize != targetValue) {
                scope.launch {
                    if (canAnimate()) {
                        animateTo(currentSize, animSpec)
                    } else {
                        snapTo(currentSize)
                    }
                }
            }
        } ?: run {
            // The first pass starts at the measured size, so nothing animates on first appearance.
            // The visibility threshold is 1 px in each dimension.
            Animatable(
                currentSize,
                IntSize.VectorConverter,
                IntSize(1, 1)
            )
        }).also {
            animatableState.value = it
        }

        // When canAnimate is false, the measured size is used directly, because the launched
        // snapTo only lands after this pass.
        val finalSize = if (canAnimate()) animatable.value else currentSize

        return layout(finalSize.width, finalSize.height) {
            placeable.placeRelative(0, 0)
        }
    }
}
