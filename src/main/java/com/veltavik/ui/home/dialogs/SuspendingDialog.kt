/*
 * Wraps a CircuitDialog in a suspend call. Subclasses build the dialog and resume the continuation
 * from their buttons. await shows the dialog, links its cancel to the coroutine and links the
 * coroutine's cancellation back to the dialog.
 */
package com.veltavik.ui.home.dialogs

import android.content.DialogInterface
import com.veltavik.kit.ui.dialog.CircuitDialog
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class SuspendingDialog<T : Any?> {
  suspend fun await(): T = suspendCancellableCoroutine { cont ->
    val dialog = buildDialog(cont)
    dialog.setOnCancelListener(CancelListener(cont))
    dialog.show()
    // Cancelling the awaiting coroutine also cancels the dialog, so it does not stay on screen
    // after its caller.
    cont.invokeOnCancellation {
      dialog.cancel()
    }
  }

  abstract fun buildDialog(cont: CancellableContinuation<T>): CircuitDialog

  class CancelListener(private val cont: CancellableContinuation<*>) :
    DialogInterface.OnCancelListener {
    /**
     * A cancelled dialog cancels the continuation, so await throws CancellationException rather
     * than returning a value.
     */
    override fun onCancel(dialog: DialogInterface?) {
      cont.cancel()
    }

  }
}
