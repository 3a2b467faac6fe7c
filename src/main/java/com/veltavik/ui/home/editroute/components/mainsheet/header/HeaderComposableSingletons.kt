/*
 * Holds one composable-lambda instance for each of the four header icons, so callers share these
 * objects rather than wrapping the icon lambdas again.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.header

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object HeaderComposableSingletons {
    @JvmField
    val menuLambda: ComposableLambda = composableLambdaInstance(
        884920325,
        false,
        HeaderMenuIcon
    )

    @JvmField
    val menuVerticalLambda: ComposableLambda = composableLambdaInstance(
        1269476035,
        false,
        HeaderMenuVerticalIcon
    )

    @JvmField
    val closeLambda: ComposableLambda = composableLambdaInstance(
        -2005042574,
        false,
        HeaderCloseIcon
    )

    @JvmField
    val searchLambda: ComposableLambda = composableLambdaInstance(
        1756493351,
        false,
        HeaderSearchIcon
    )
}
