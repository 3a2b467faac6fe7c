/*
 * Announces that a route has arrived, naming its title and how recently it was edited. It resumes
 * the awaiting coroutine with Unit when the user presses the main button. The description is
 * assembled before the dialog is built.
 */
package com.veltavik.ui.home.dialogs

import android.content.Context
import android.text.format.DateUtils
import app.model.Route
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.eltavo.route_optimiser.R
import kotlinx.coroutines.CancellableContinuation
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import kotlin.coroutines.resume

class RouteReceivedDialog(val context: Context, val route: Route) : SuspendingDialog<Unit>() {
  override fun buildDialog(cont: CancellableContinuation<Unit>): CircuitDialog {
    val lastEdited = route.lastEdited
    // Edits under 2 minutes old read as "received now". For example, an edit made 90 s ago uses
    // the now-string, while one made 5 minutes ago gets a relative span from DateUtils.
    val updatedText = if (Duration.between(lastEdited, Instant.now()) < Duration.ofMinutes(2)) {
      context.getString(R.string.new_route_received_dialog_received_now)
    } else {
      context.getString(
        R.string.new_route_received_dialog_received_time,
        DateUtils.getRelativeTimeSpanString(lastEdited.toEpochMilli())
      )
    }
    // The time sentence and the saved notice are joined with a single space into one description.
    val description = listOf(
      updatedText,
      context.getString(R.string.new_route_received_dialog_saved)
    ).joinToString(separator = " ")
    return CircuitDialog(context).apply {
      setIcon(R.drawable.route_received)
      setTitleText(this@RouteReceivedDialog.context.getString(R.string.new_route_received_dialog_title, route.title))
      setDescription(description)
      setPrimaryButton(R.string.new_route_received_dialog_button, isDestructive = false) {
        cont.resume(Unit)
      }
      setSecondaryButton(R.string.new_route_received_dialog_cancel)
    }
  }
}
