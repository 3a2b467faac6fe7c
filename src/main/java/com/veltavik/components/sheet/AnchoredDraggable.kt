/*
 * Builds and remembers an AnchoredDraggableState for sheet dragging, with spring snapping and
 * spline fling decay, then pushes any supplied anchors into it on every composition.
 */
package com.veltavik.components.sheet

import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * By default a drag settles to the next anchor once it covers half the gap: anchors 400 px apart
 * need a 200 px drag.
 */
@ExperimentalFoundationApi
@Composable
fun <T> rememberDraggableState(
    initialValue: T,
    anchors: DraggableAnchors<T>? = null,
    positionalThreshold: (distance: Float) -> Float = { it * 0.5f },
): AnchoredDraggableState<T> {
    val density = LocalDensity.current
    // Minimum fling velocity, in pixels per second, that settles to the next anchor
    val velocityThreshold = remember { { with(density) { 70.dp.toPx() } } }
    val snapAnimationSpec = remember { spring<Float>() }
    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    with(
        remember(initialValue) {
            AnchoredDraggableState(
                initialValue = initialValue,
                positionalThreshold = positionalThreshold,
                velocityThreshold = velocityThreshold,
                snapAnimationSpec = snapAnimationSpec,
                decayAnimationSpec = decayAnimationSpec
            )
        }
    ) {
        // A null anchors argument leaves whatever anchors the state already holds.
        if (anchors != null) {
            this.updateAnchors(newAnchors = anchors)
        }
        return this
    }
}
