/*
 * Close button callback: each invoke emits ToolbarAction.CloseAction.
 */
package com.veltavik.ui.home.editroute.map.toolbars


internal class CloseActionHandler(
  private val onAction: (ToolbarAction) -> Unit
) : () -> Unit {
  override fun invoke() = onAction(ToolbarAction.CloseAction)
}
