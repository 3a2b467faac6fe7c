/*
 * Turns a dialog button callback into the resumption of a suspended coroutine, so a caller can
 * wait until the dialog is answered.
 */
package com.veltavik.ui.home.dialogs

import com.veltavik.kit.ui.dialog.CircuitDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the suspended caller with Unit when invoked, regardless of which dialog is passed;
 * resuming twice throws.
 */
internal class RouteChangedDialogResumeAction(
    private val continuation: Continuation<Unit>
): (CircuitDialog) -> Unit {
    override fun invoke(it: CircuitDialog) {
        continuation.resume(Unit)
    }
}
