package com.veltavik.components.dialog

import android.content.DialogInterface
import com.veltavik.kit.ui.dialog.CircuitDialog
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A base class for turning standard implementations of Dialog into something that can
 * be used in suspend functions to await user input and return a value.
 */
abstract class SuspendingDialog<T> {
  /**
   * The dialog must resume the continuation with a result when the user chooses.
   */
  abstract fun createDialog(continuation: CancellableContinuation<T>): CircuitDialog

  /**
   * Shows the dialog and waits for the result.
   */
  suspend fun await(): T = suspendCancellableCoroutine { continuation ->
    val dialog = createDialog(continuation)
    // Closing the dialog by back press or outside tap cancels the awaiting coroutine instead of
    // leaving it suspended forever.
    dialog.setOnCancelListener(DialogCancelListener(continuation))
    dialog.show()

    // If the caller's coroutine is cancelled first, the dialog is dismissed too, so it never
    // outlives its await.
    continuation.invokeOnCancellation {
      dialog.cancel()
    }
  }

  private class DialogCancelListener(
    private val continuation: CancellableContinuation<*>,
  ) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
      continuation.cancel()
    }
  }
}
