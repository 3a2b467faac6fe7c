/*
 * Tells the user that location access was denied and waits for them to press the grant button.
 * That press resumes the awaiting coroutine with Unit, so the caller can go on to request the
 * permission.
 */
package com.veltavik.ui.home.dialogs

import android.content.Context
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.eltavo.route_optimiser.R
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RequestPermissionDialog(val context: Context) : SuspendingDialog<Unit>() {
  override fun buildDialog(cont: CancellableContinuation<Unit>): CircuitDialog {
    return CircuitDialog(context).apply {
      setTitleRes(R.string.location_denied_title)
      setDescriptionRes(R.string.location_denied_message_android)
      setPrimaryButton(R.string.grant_permission_action_title, isDestructive = false) {
        cont.resume(Unit)
      }
      // Being non-cancelable stops a back press or outside tap from firing the cancel listener, so
      // the user cannot dismiss it that way.
      setCancelable(false)
      show()
    }
  }
}
