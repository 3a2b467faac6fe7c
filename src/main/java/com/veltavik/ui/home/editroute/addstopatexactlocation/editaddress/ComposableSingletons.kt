/*
 * Supplies two reusable composable lambdas for the address editor: an interactive preview and a
 * close icon. The preview keeps a sample EditAddressState in remembered mutable state and passes
 * it to editExactLocationAddressContent, whose callbacks write modified copies back so that typing
 * and removal show up live.
 */
package com.veltavik.ui.home.editroute.addstopatexactlocation.editaddress

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.eltavo.route_optimiser.R
import state.EditAddressState
import com.veltavik.kit.compose.theme.AppTheme

internal object ComposableSingletons {
    /**
     * Only the remove and line-change callbacks alter state; the update and help clicks do
     * nothing.
     */
    val previewLambda: @Composable BoxScope.() -> Unit = {
        val state = remember {
            // Each cursor starts at the end of its sample: "123 Main St" is 11 characters and "Apt
            // 1" is 5.
            mutableStateOf(
                EditAddressState(
                    addressLine1 = TextFieldValue("123 Main St", TextRange(11)),
                    addressLine2 = TextFieldValue("Apt 1", TextRange(5))
                )
            )
        }
        editExactLocationAddressContent(
            state = state.value,
            onUpdateLocationClick = {},
            onRemoveLocationClick = {
                state.value = state.value.copy(
                    addressLine1 = TextFieldValue(""),
                    addressLine2 = TextFieldValue("")
                )
            },
            onHelpClick = {},
            onAddressLine1Change = { state.value = state.value.copy(addressLine1 = it) },
            onAddressLine2Change = { state.value = state.value.copy(addressLine2 = it) }
        )
    }
    /**
     * Close icon that reuses the clear-button string as its content description, tinted from the
     * current app theme.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = stringResource(id = R.string.clear_button_title),
            tint = AppTheme.current.d.b.c,
        )
    }
}
