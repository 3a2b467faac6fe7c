/*
 * Shows an image load result on a target by fading from the target's current drawable to the
 * result's drawable, using Coil's CrossfadeDrawable. The factory decides per result: results that
 * are not successes, and successes served from the memory cache, get an instant transition, so
 * only the remaining successful loads fade. Both the transition and its factory reject a
 * non-positive duration when constructed.
 */
package app.transition2

import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

class CrossfadeTransition(
    private val target: ImageTransitionTarget,
    private val result: ImageResult,
    private val durationMillis: Int,
    private val preferExactIntrinsicSize: Boolean
) : ImageTransition {

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun run() {
        // The start drawable fades out unless the result is a success whose placeholder was
        // cached, in which case fadeStart is false.
        val drawable = CrossfadeDrawable(
            start = target.drawable,
            end = result.drawable,
            scale = result.request.scale,
            durationMillis = durationMillis,
            fadeStart = result !is SuccessResult || !result.isPlaceholderCached,
            preferExactIntrinsicSize = preferExactIntrinsicSize
        )
        when (result) {
            is SuccessResult -> target.onSuccess(drawable)
            is ErrorResult -> target.onError(drawable)
        }
    }

    class Factory(
        private val durationMillis: Int = CrossfadeDrawable.DEFAULT_DURATION
    ) : ImageTransition.Factory {

        private val preferExactIntrinsicSize: Boolean
            get() = false

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: ImageTransitionTarget, result: ImageResult): ImageTransition {
            return when {
                // This check must come first, because the smart cast to SuccessResult is what lets
                // the next branch read dataSource.
                result !is SuccessResult -> InstantTransition(target, result)
                result.dataSource == DataSource.MEMORY_CACHE -> InstantTransition(target, result)
                else -> CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
            }
        }

        override fun equals(other: Any?) = other is Factory &&
                durationMillis == other.durationMillis &&
                preferExactIntrinsicSize == other.preferExactIntrinsicSize

        /**
         * Matches equals by combining both fields, so equal factories hash alike; for example,
         * durationMillis 100 with false gives 31 × 100 + 1237 = 4337.
         */
        override fun hashCode(): Int {
            var result = durationMillis
            result = 31 * result + preferExactIntrinsicSize.hashCode()
            return result
        }
    }
}
