/*
 * Shows a small adaptive modal in which the user turns package labelling on or off and then
 * confirms. Content places, in one column, a header, an illustration between two inset dividers,
 * the toggle and a full-width confirm button. The toggle only edits a local copy of the setting.
 * The caller learns the chosen value only through onConfirmClick, which also receives this dialog.
 */
package com.veltavik.ui.dialogs.package_id

import android.app.Dialog
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltavik.components.dialog.adaptive.AdaptiveModalPresenter.AdaptiveDialogDefaults
import com.veltavik.components.dialog.adaptive.AdaptiveModalDialog
import com.veltavik.components.dialog.adaptive.AdaptiveModalSize
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.buttons.CircuitButtonColors
import com.eltavo.route_optimiser.R

/**
 * onConfirmClick gets this dialog and the final toggle value. For example, starting with
 * labelEnabled true, switching it off and confirming gives (dialog, false). The click handler
 * never dismisses the dialog itself, so closing it is up to the callback.
 */
class PackageLabelConfigDialog(
    context: Context,
    private val labelEnabled: Boolean,
    private val onConfirmClick: (
        Dialog,
        Boolean
    ) -> Unit,
) : AdaptiveModalDialog(
    context = context,
    presentation = AdaptiveDialogDefaults.fromSize(AdaptiveModalSize.Small),
) {

    @Composable
    override fun Content() {
        // navigationBarsPadding keeps the bottom button clear of the system navigation bar.
        Column(
            modifier = Modifier.navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Seeded once from labelEnabled and kept across recompositions. Toggling changes only
            // this state, so closing the dialog without confirming passes nothing to
            // onConfirmClick.
            val labelEnabledState = remember { mutableStateOf(labelEnabled) }

            Header(
                title = stringResource(R.string.package_identification_title),
                subtitle = stringResource(R.string.package_id_how_it_works),
            )

            CircuitDivider(
                modifier = Modifier.padding(horizontal = 24.dp)
            )

            Illustration()

            CircuitDivider(
                modifier = Modifier.padding(horizontal = 24.dp)
            )

            PackageLabelToggle(
                checked = labelEnabledState.value,
                onCheckChanged = { labelEnabledState.value = it }
            )

            CircuitButton(
                onClick = {
                    onConfirmClick(
                        this@PackageLabelConfigDialog,
                        labelEnabledState.value
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
                text = stringResource(R.string.confirm_button_title),
                colors = CircuitButtonColors.textButtonColors(),
            )
        }
    }
}
