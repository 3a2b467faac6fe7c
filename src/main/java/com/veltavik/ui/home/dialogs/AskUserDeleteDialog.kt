/*
 * Asks the user to confirm deleting the route named by title. The awaiting coroutine resumes with
 * Unit when the delete button is pressed. A cancel goes through SuspendingDialog and cancels the
 * caller instead.
 */
package com.veltavik.ui.home.dialogs

import android.content.Context
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.eltavo.route_optimiser.R
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AskUserDeleteDialog(val context: Context, val title: String) : SuspendingDialog<Unit>() {
  override fun buildDialog(cont: CancellableContinuation<Unit>): CircuitDialog {
    return CircuitDialog(context).apply {
      setTitleRes(R.string.delete_route)
      // The route title is formatted into the confirmation message.
      setDescription(this@AskUserDeleteDialog.context.resources.getString(R.string.are_you_sure_you_want_to_delete, title))
      setPrimaryButton(R.string.delete_route_button_title, isDestructive = false) {
        cont.resume(Unit)
      }
      setSecondaryButton(R.string.cancel)
      show()
    }
  }
}
