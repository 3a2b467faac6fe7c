/*
 * Forwards a completed signature to the holder's callback when one is set; clearing the signature
 * does nothing.
 */
package com.veltavik.ui.delivery.signature

import dialogs.DialogCallbacks
import interop.ComposeViewHolder

class SignatureDialogListener(val dialogState: ComposeViewHolder):
    DialogCallbacks.DialogCallback {

    override fun onSigned() {
        // The safe call means signing is silently ignored while the holder has no callback.
        dialogState.callback?.invoke()
    }

    override fun onCleared() {
        // Do nothing
    }
}
