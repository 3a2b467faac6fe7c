/*
 * A transition that runs once per image result, built by a Factory from the target and the
 * ImageResult; both are fun interfaces, so lambdas can implement them.
 */
package app.transition2

import androidx.annotation.MainThread
import coil.request.ImageResult

fun interface ImageTransition {

    /** Trigger the transition. */
    @MainThread
    fun run()

    fun interface Factory {
        companion object {
            /**
             * With no transition configured, results appear without animation.
             */
            val DEFAULT = InstantTransition.Factory()
        }

        fun create(target: ImageTransitionTarget, result: ImageResult): ImageTransition
    }
}
