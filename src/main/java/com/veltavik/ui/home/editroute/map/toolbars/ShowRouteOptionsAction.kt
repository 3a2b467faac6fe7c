/*
 * Zero-argument callback that sends ToolbarAction.ShowRouteOptions to onAction.
 */
package com.veltavik.ui.home.editroute.map.toolbars


internal class ShowRouteOptionsAction(
  private val onAction: (ToolbarAction) -> Unit
) : () -> Unit {
  override fun invoke() = onAction(ToolbarAction.ShowRouteOptions)
}
