/*
 * Checks which Action the drawer's duplicate-route dialog hands back. Each check builds the dialog
 * around a real continuation, lets the test act on it, then presses the primary button.
 */
package com.veltavik.ui.home.dialogs

import android.widget.RadioButton
import com.eltavo.route_optimiser.R
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.veltavik.ui.home.drawer.DrawerEvent.LaunchDuplicateDialogFlow.Action
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CopyRouteProgressDialogTest {

  // Builds the drawer's duplicate dialog, lets the user act on it, then taps its primary button.
  private fun duplicate(choose: (CircuitDialog) -> Unit): Action = runBlocking {
    // Suspends until the dialog resumes the continuation; the primary listener has to resume it
    // for runBlocking to return its value.
    suspendCancellableCoroutine { cont ->
      val dialog = CopyRouteProgressDialog(RuntimeEnvironment.getApplication()).buildDialog(cont)
      choose(dialog)
      // Calls the listener directly instead of clicking, so the dialog never needs to be shown.
      dialog.primaryListener!!.invoke(dialog)
    }
  }

  @Test
  fun duplicateKeepsProgressUnlessClearIsChosen() {
    // When no choice is made, the result is KeepProgress.
    assertEquals(Action.KeepProgress, duplicate { })

    // Checking the radio button in the second row selects clearing the progress.
    val cleared = duplicate { dialog ->
      dialog.binding.choices.getChildAt(1).findViewById<RadioButton>(R.id.radioButton)!!.isChecked = true
    }
    assertEquals(Action.DiscardProgress, cleared)
  }
}
