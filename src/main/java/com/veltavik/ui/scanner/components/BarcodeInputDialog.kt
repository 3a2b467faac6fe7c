package com.veltavik.ui.scanner.components

import android.content.Context
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.veltavik.components.dialog.adaptive.AdaptiveModalDialog
import com.veltavik.components.dialog.adaptive.AdaptiveModalPresenter
import com.veltavik.ui.scanner.CheckManualBarcodeResult

/**
 * Barcode input dialog to handle barcodes, ask if the user wants to add a new stop or validate the barcode.
 */
class BarcodeInputDialog(
    context: Context,
    val onAddStopManuallyClick: () -> Unit,
    val onCheckCode: suspend (String) -> CheckManualBarcodeResult,
) : AdaptiveModalDialog(context, AdaptiveModalPresenter.AdaptiveDialogDefaults.defaultPresenter()) {

    /**
     * Renders the shared alert content inside the adaptive modal; dismissal goes through the
     * dialog's own dismiss so the presenter closes it.
     */
    @Composable
    override fun Content() {
        // imePadding keeps the input field and buttons above the soft keyboard while a barcode is
        // typed.
        CircuitAlertDialog(
            onDismissRequest = this::dismiss,
            onAddStopManuallyClick = onAddStopManuallyClick,
            onCheckCode = onCheckCode,
            modifier = Modifier.imePadding()
        )
    }
}
