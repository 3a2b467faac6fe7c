package com.veltavik.ui.home.editroute.addstopatexactlocation.editaddress

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.veltavik.components.compose.CircuitIconButton
import com.veltavik.components.compose.sheetHeaderWithDoneButton
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.layouts.LocalBreakpoint
import com.veltavik.kit.compose.base.CircuitDivider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import com.veltavik.kit.compose.inputs.TextField
import com.veltavik.kit.compose.inputs.TextFieldColors

import com.eltavo.route_optimiser.R

import focus.awaitFocusReady as awaitNextFrame

@Composable
fun EditExactLocationAddressContent(
    state: EditAddressState,
    onCancelClick: () -> Unit,
    onClearClick: () -> Unit,
    onDoneClick: () -> Unit,
    onAddressLine1Change: (TextFieldValue) -> Unit,
    onAddressLine2Change: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Setup auto focus on the initial address line 1 field
    val requester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        // Wait for the next frame before requesting focus.
        awaitNextFrame()
        requester.requestFocus()
    }
    // Scrolling plus IME and navigation bar padding keep both fields reachable when the keyboard
    // covers part of the screen.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .imePadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        sheetHeaderWithDoneButton(
            text = stringResource(R.string.edit_address_title),
            onDone = onDoneClick,
            onLeftClick = {
                if (state.showClear) {
                    onClearClick()
                } else {
                    onCancelClick()
                }
            },
            doneEnabled = state.addressLine1.text.isNotBlank(),
            leftText = if (state.showClear) {
                R.string.clear_button_title
            } else {
                R.string.cancel
            }
        )
        CircuitDivider()

        val colors = TextFieldColors.colors()
        // These flags are remembered before the layout branch, so the last focused line survives a
        // switch between the stacked and side-by-side layouts. Each onFocus sets one flag and
        // clears the other, so at most one field shows its clear button.
        var isAddressLine1Focused by remember { mutableStateOf(false) }
        var isAddressLine2Focused by remember { mutableStateOf(false) }

        // Small widths stack the two lines; medium and wider breakpoints put them side by side, so
        // the requester is always attached to line 1.
        when (LocalBreakpoint.current == Breakpoint.MobilePortrait) {
            true -> {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    AddressLineInput(
                        value = state.addressLine1,
                        onValueChange = onAddressLine1Change,
                        colors = colors,
                        requester = requester,
                        onFocus = {
                            isAddressLine1Focused = true
                            isAddressLine2Focused = false
                        },
                        hasFocus = isAddressLine1Focused,
                    )
                    AddressLineInput(
                        value = state.addressLine2,
                        onValueChange = onAddressLine2Change,
                        colors = colors,
                        onFocus = {
                            isAddressLine1Focused = false
                            isAddressLine2Focused = true
                        },
                        hasFocus = isAddressLine2Focused,
                    )
                }
            }
            false -> {
                // Both fields take weight 1F, so after the 16 dp gap they split the row width
                // equally.
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    AddressLineInput(
                        value = state.addressLine1,
                        onValueChange = onAddressLine1Change,
                        colors = colors,
                        requester = requester,
                        onFocus = {
                            isAddressLine1Focused = true
                            isAddressLine2Focused = false
                        },
                        modifier = Modifier.weight(1F),
                        hasFocus = isAddressLine1Focused,
                    )
                    AddressLineInput(
                        value = state.addressLine2,
                        onValueChange = onAddressLine2Change,
                        colors = colors,
                        onFocus = {
                            isAddressLine1Focused = false
                            isAddressLine2Focused = true
                        },
                        modifier = Modifier.weight(1F),
                        hasFocus = isAddressLine2Focused,
                    )
                }
            }
            else -> {}
        }
    }
}

@Composable
fun AddressLineInput(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    colors: TextFieldColors,
    onFocus: () -> Unit,
    hasFocus: Boolean,
    modifier: Modifier = Modifier,
    requester: FocusRequester? = null,
) {
    // A supplied requester is used as is, which lets the parent focus this field; with none, a new
    // one is remembered here so TextField always receives one.
    val focusRequester = requester ?: remember { FocusRequester() }
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        onFocus = onFocus,
        focusRequester = focusRequester,
        trailingIcon = {
            TextFieldClearButton(
                onClick = { onValueChange(TextFieldValue("")) },
                visible = value.text.isNotBlank() && hasFocus,
            )
        },
        colors = colors,
    )
}

@Composable
fun TextFieldClearButton(
    visible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The button fades in and out rather than appearing abruptly; its icon has no content
    // description, and it is fixed at 40 dp square.
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
        CircuitIconButton(
            onClick = onClick,
            modifier = modifier.size(40.dp),
            content = { Icon(Icons.Filled.Close, null) }
        )
    }
}
