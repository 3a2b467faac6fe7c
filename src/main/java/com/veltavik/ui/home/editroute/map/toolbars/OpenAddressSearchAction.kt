/*
 * Address search button callback: each call emits ToolbarAction.OpenAddressSearch to the action
 * handler.
 */
package com.veltavik.ui.home.editroute.map.toolbars


internal class OpenAddressSearchAction(
  private val onAction: (ToolbarAction) -> Unit
) : () -> Unit {
  override fun invoke() {
    onAction(ToolbarAction.OpenAddressSearch)
  }
}
