package com.veltavik.kit.compose.utils

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * A simple preview parameter combinator that takes in 2 [PreviewParameterProvider]s
 * representing a list of parameters and combines them to allow for full matrix style parameter injection
 *
 * This allows parameterized previews to look up all the combinations of parameter values
 */
open class PreviewParameterCombiner<T, U>(
    private val first: PreviewParameterProvider<T>,
    private val second: PreviewParameterProvider<U>
) : PreviewParameterProvider<Pair<T, U>> {

    /**
     * Yields every pair with the first provider as the outer loop, so 2 and 3 values give 6 pairs
     * ordered (a1,b1), (a1,b2), (a1,b3), (a2,b1). The second provider's values are re-read for
     * each outer value.
     */
    override val values: Sequence<Pair<T, U>> = first.values.flatMap { x ->
        second.values.map { y -> x to y }
    }
}
