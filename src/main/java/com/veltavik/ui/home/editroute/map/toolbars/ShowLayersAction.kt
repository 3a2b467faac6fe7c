/*
 * Zero-argument callback that sends ToolbarAction.ShowLayers to onAction.
 */
package com.veltavik.ui.home.editroute.map.toolbars


internal class ShowLayersAction(
  private val onAction: (ToolbarAction) -> Unit
) : () -> Unit {
  override fun invoke() = onAction(ToolbarAction.ShowLayers)
}
