/*
 * Route settings button callback: each call emits ToolbarAction.OpenRouteSettings to the action
 * handler.
 */
package com.veltavik.ui.home.editroute.map.toolbars


internal class OpenRouteSettingsAction(
  private val onAction: (ToolbarAction) -> Unit
) : () -> Unit {
  override fun invoke() {
    onAction(ToolbarAction.OpenRouteSettings)
  }
}
