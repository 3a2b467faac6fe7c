/*
 * Turns a dialog into a suspending call. The subclass resumes the continuation with a result.
 * Cancelling the dialog cancels the coroutine, and cancelling the coroutine cancels the dialog.
 */
package com.veltavik.components

import com.veltavik.kit.ui.dialog.CircuitDialog
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class SuspendingDialog<T> {
  protected abstract fun createDialog(cont: CancellableContinuation<T>): CircuitDialog

  suspend fun await(): T {
    return suspendCancellableCoroutine { cont ->
      val dialog = createDialog(cont).apply {
        setOnCancelListener { cont.cancel() }
      }.show()
      cont.invokeOnCancellation { dialog.cancel() }
    }
  }
}
