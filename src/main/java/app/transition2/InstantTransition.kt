/*
 * Sets the result's drawable on the target at once, with no animation, calling onSuccess or
 * onError according to the result type. Its factory holds no state, so all factories are equal and
 * share the class's hash code.
 */
package app.transition2

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

class InstantTransition(
    private val target: ImageTransitionTarget,
    private val result: ImageResult
) : ImageTransition {

    override fun run() {
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    class Factory : ImageTransition.Factory {

        override fun create(target: ImageTransitionTarget, result: ImageResult): ImageTransition =
            InstantTransition(target, result)

        override fun equals(other: Any?) = other is Factory
        override fun hashCode() = Factory::class.java.hashCode()
    }
}
