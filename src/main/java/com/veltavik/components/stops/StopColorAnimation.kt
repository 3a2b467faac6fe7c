/*
 * Animates a stop's color to a new target while alpha and scale pulse from 0 to 1, then snaps both
 * back to 0 once every animation has finished.
 */
package com.veltavik.components.stops

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class StopColorAnimation(initialColor: Color) {

    val color = Animatable(initialColor)
    val alpha = Animatable(0f)
    val scale = Animatable(0f)

    suspend fun animateTo(targetColor: Color) {
        // Checks the pending target, so repeating a request mid-animation starts nothing.
        if (color.targetValue == targetColor) return
        // Runs all three animations in parallel and waits for them to finish
        coroutineScope {
            launch {
                color.animateTo(targetColor, tween(200, delayMillis = 0, easing))
            }
            launch {
                alpha.animateTo(1f, tween(200, delayMillis = 0, easing))
            }
            launch {
                // At 400 ms scale outlasts the 200 ms color and alpha tweens, setting the pulse
                // length.
                scale.animateTo(1f, tween(400, delayMillis = 0, easing))
            }
        }
        // Resetting here readies the next color change to pulse from 0 again.
        alpha.snapTo(0f)
        scale.snapTo(0f)
    }

    companion object {
        val indicatorSize = 8.dp
        private val easing = CubicBezierEasing(a = 0.65f, b = 0f, c = 0.35f, d = 1f)
    }
}
