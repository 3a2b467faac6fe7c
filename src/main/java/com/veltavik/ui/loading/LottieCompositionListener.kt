/*
 * Passes a Lottie composition, delivered to this listener's result callback, straight into the
 * animation view it wraps.
 */
package com.veltavik.ui.loading

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

class LottieCompositionListener<T>(val animationView: LottieAnimationView) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) {
        val composition = result
        // Each delivered result is set on the view, so the view shows the animation once loading
        // finishes.
        animationView.setComposition(composition)
    }
}
