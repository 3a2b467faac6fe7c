/*
 * Shows a small bottom sheet for entering a package count and hands the final value to onComplete
 * when the sheet closes. Edits update count, finishing hides the keyboard and keeps the value, and
 * cancelling sets count to null before dismissing.
 */
package com.veltavik.ui.dialogs.packagecount

import android.content.Context
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.veltavik.components.dialog.adaptive.AdaptiveModalDialog
import com.veltavik.components.dialog.adaptive.AdaptiveModalPresenter
import com.veltavik.components.dialog.adaptive.AdaptiveModalSize
import com.veltavik.components.dialog.adaptive.AdaptivePresentation
import kotlinx.coroutines.flow.Flow

class PackageCountDialog(
  context: Context,
  private var count: Int?,
  private val countUpdates: Flow<Int?>,
  private val onComplete: (Int?) -> Unit,
) : AdaptiveModalDialog(
  context = context,
  presentation = AdaptiveModalPresenter.AdaptiveDialogDefaults
    .fromPresentation(
      AdaptivePresentation.BottomSheet(AdaptiveModalSize.Small, skipHalfExpanded = true)
    )
) {

  @Composable
  override fun Content() {
    val keyboardController = LocalSoftwareKeyboardController.current
    PackageCountContent(
      value = count,
      valueUpdates = countUpdates,
      onValueChange = { count = it },
      onComplete = {
        keyboardController?.hide()
        dismiss()
      },
      onDismiss = {
        count = null
        dismiss()
      },
      modifier = Modifier
        .imePadding()
        .navigationBarsPadding()
    )
  }

  /**
   * True only while dismiss runs, so a nested dismiss, such as one from onStop during
   * super.dismiss, returns at once.
   */
  private var dismissing = false

  override fun dismiss() {
    if (dismissing) return
    dismissing = true
    try {
      // Reported before super.dismiss, so the callback gets the last edited count, or null after a
      // cancel.
      onComplete(count)
      super.dismiss()
    } finally {
      // Reset in finally so later dismiss calls still work even if onComplete or super.dismiss
      // throws.
      dismissing = false
    }
  }

  /**
   * Leaving the screen closes the sheet through dismiss; within a dismiss already under way this
   * reports nothing more.
   */
  override fun onStop() {
    super.onStop()
    dismiss()
  }
}
