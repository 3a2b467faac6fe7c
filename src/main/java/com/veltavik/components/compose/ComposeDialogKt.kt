/*
 * Shows a Material alert dialog whose body is a Compose view. The caller adjusts the builder, the
 * dialog is shown, then lifecycle owners are attached before the content is set inside
 * CircuitTheme.
 */
package com.veltavik.components.compose

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.ui.LifecycleSavedStateOwner
import com.veltavik.kit.compose.theme.CircuitTheme
import com.google.android.material.dialog.MaterialAlertDialogBuilder

// Gives the dialog's decor view lifecycle and saved state owners so Compose content can run in it.
fun <T> T.attachLifecycleOwners(): T where T : Dialog {
  // A dialog without a window is returned unchanged, with no owners attached.
  val view = window?.decorView ?: return this
  val owner = LifecycleSavedStateOwner()
  view.setViewTreeLifecycleOwner(owner)
  view.setViewTreeSavedStateRegistryOwner(owner)
  return this
}

fun showComposeAlertDialog(
  context: Context,
  dialogBuilder: (MaterialAlertDialogBuilder) -> MaterialAlertDialogBuilder = { it },
  content: @Composable (DialogInterface) -> Unit,
): AlertDialog {
  val compose = ComposeView(context)
  // Showing comes before attaching, so the window's decor view exists to receive the owners.
  val dialog = dialogBuilder(MaterialAlertDialogBuilder(context))
    .setView(compose)
    .show()
    .attachLifecycleOwners()
  compose.setContent {
    CircuitTheme {
      // The dialog is passed in so the content can dismiss it.
      content(dialog)
    }
  }
  return dialog
}
