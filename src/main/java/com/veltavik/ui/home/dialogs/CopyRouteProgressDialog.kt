/*
 * Lets the user choose whether a duplicated route keeps or clears its progress. The choice is
 * returned through SuspendingDialog.await as a LaunchDuplicateDialogFlow.Action. Unlike the
 * sibling dialogs, buildDialog does not call show() here, so the dialog appears only when await
 * shows it.
 */
package com.veltavik.ui.home.dialogs

import android.content.Context
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.veltavik.ui.home.drawer.DrawerEvent
import com.eltavo.route_optimiser.R
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CopyRouteProgressDialog(
  val context: Context
) : SuspendingDialog<DrawerEvent.LaunchDuplicateDialogFlow.Action>() {
  override fun buildDialog(cont: CancellableContinuation<DrawerEvent.LaunchDuplicateDialogFlow.Action>): CircuitDialog {
    return CircuitDialog(context).apply {
      setTitleRes(R.string.duplicate_route)
      // Choice order is significant. Index 0 is "keep" and is checked by default, so pressing the
      // button without changing anything yields KeepProgress.
      addChoice(
        title = R.string.duplicate_route_progress_keep,
        description = R.string.duplicate_route_progress_keep_description,
        checked = true
      )
      addChoice(
        title = R.string.duplicate_route_progress_clear,
        description = R.string.duplicate_route_progress_clear_description
      )
      setPrimaryButton(R.string.duplicate_route, isDestructive = false) {
        // checkedIndex is mapped positionally. 0 gives KeepProgress, and any other index, such as
        // 1 for the clear choice, gives DiscardProgress.
        cont.resume(
          if (checkedIndex == 0) {
            DrawerEvent.LaunchDuplicateDialogFlow.Action.KeepProgress
          } else {
            DrawerEvent.LaunchDuplicateDialogFlow.Action.DiscardProgress
          }
        )
      }
      setSecondaryButton(R.string.cancel)
    }
  }
}
