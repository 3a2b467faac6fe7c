/*
 * Stop-group drawing button callback: each call emits ToolbarAction.StartStopGroupDrawing to the
 * action handler.
 */
package com.veltavik.ui.home.editroute.map.toolbars


internal class StartStopGroupDrawingAction(
  private val onAction: (ToolbarAction) -> Unit
) : () -> Unit {
  override fun invoke() {
    onAction(ToolbarAction.StartStopGroupDrawing)
  }
}
