package app.transition2

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/**
 * Shows the result's drawable on the target with no animation.
 */
class InstantTransition(
    private val target: Target2,
    private val result: ImageResult
) : Transition2 {

    override fun run() {
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    class Factory : Transition2.Factory {

        override fun create(target: Target2, result: ImageResult): Transition2 =
            InstantTransition(target, result)

        /**
         * All instances are equal, since the factory holds no state.
         */
        override fun equals(other: Any?) = other is Factory
        override fun hashCode() = Factory::class.java.hashCode()
    }
}
