/*
 * Bottom sheet that explains package identification. It shows a header, a how-it-works list
 * between dividers, and then a padded column with a full-width confirm button and a tip text.
 * Confirm only dismisses the sheet. A tap on the tip is handed to the caller's onCancel together
 * with this dialog, so the caller decides whether to dismiss the sheet and what happens next.
 */
package com.veltavik.ui.dialogs.package_id

import android.app.Dialog
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonSize
import app.ui.button.ButtonStyle
import com.veltavik.components.dialog.ComposeBottomSheetDialog
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.eltavo.route_optimiser.R

class PackageLabelInfoDialog(
    context: Context,
    private val onCancel: (Dialog) -> Unit
) : ComposeBottomSheetDialog(context) {

    /**
     * The confirm behaviour is fixed inside the sheet rather than passed in, and it just dismisses
     * the dialog it is given.
     */
    private val onClickConfirm: (Dialog) -> Unit = { dialog -> dialog.dismiss() }

    @Composable
    override fun Content() {
        // navigationBarsPadding keeps the content and buttons clear of the system navigation bar.
        Column(modifier = Modifier.navigationBarsPadding()) {

            Header(
                title = stringResource(id = R.string.package_identification_title),
                subtitle = stringResource(id = R.string.package_id_how_it_works))
            CircuitDivider()
            HowItWorksList()
            CircuitDivider()

            Column(Modifier.padding(
                start = 24.dp,
                top = 24.dp,
                end = 24.dp,
                bottom = 24.dp)
            ) {
                CircuitLabelButton(
                    onClick = { onClickConfirm(this@PackageLabelInfoDialog) },
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.dialog_generic_confirm_button),
                    size = ButtonSize.large,
                    style = ButtonStyle.primary()
                )
                // TipText gets the caller's onCancel, so tapping it leaves the sheet open unless
                // that callback dismisses it.
                TipText(
                    onClick = { onCancel(this@PackageLabelInfoDialog) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp)
                )
            }
        }
    }
}
