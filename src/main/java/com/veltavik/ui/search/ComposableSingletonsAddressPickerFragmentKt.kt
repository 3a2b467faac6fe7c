/*
 * Keeps a close icon as a single stored composable lambda that callers can pass into any slot that
 * takes no arguments.
 */
package com.veltavik.ui.search

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.eltavo.route_optimiser.R

// Reusable composable lambdas for the address picker.
object ComposableSingletonsAddressPickerFragmentKt {

    /**
     * The tint is read from LocalCircuitColors when this is composed, so it follows whichever
     * theme surrounds the call site.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.close),
            contentDescription = stringResource(id = R.string.generic_close),
            tint = LocalCircuitColors.current.content.text.tertiary
        )
    }
}
