/*
 * Asks the user to confirm importing, with the given title shown as the dialog heading. It resumes
 * the awaiting coroutine with Unit only from the import button. A cancel is handled by
 * SuspendingDialog's listener.
 */
package com.veltavik.ui.home.dialogs

import android.content.Context
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.eltavo.route_optimiser.R
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AskUserImportDialog(val context: Context, val title: String) : SuspendingDialog<Unit>() {
  override fun buildDialog(cont: CancellableContinuation<Unit>): CircuitDialog {
    return CircuitDialog(context).apply {
      setTitleText(title)
      setDescriptionRes(R.string.import_alert_message)
      setPrimaryButton(R.string.import_action_title, isDestructive = false) {
        cont.resume(Unit)
      }
      setSecondaryButton(R.string.cancel)
      show()
    }
  }
}
