/*
 * Zero-argument callback that reports a snack bar dismissal to onAction as
 * ToolbarAction.DismissSnackBar.
 */
package com.veltavik.ui.home.editroute.map.toolbars


internal class DismissSnackBarAction(private val onAction: (ToolbarAction) -> Unit) : () -> Unit {
  override fun invoke() = onAction(ToolbarAction.DismissSnackBar)
}
