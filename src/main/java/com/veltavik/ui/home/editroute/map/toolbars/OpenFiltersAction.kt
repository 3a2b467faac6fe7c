/*
 * Filters button callback: each invoke emits ToolbarAction.OpenFilters through onClick.
 */
package com.veltavik.ui.home.editroute.map.toolbars


internal class OpenFiltersAction(
  private val onClick: (ToolbarAction) -> Unit
) : () -> Unit {
  override fun invoke() {
    onClick(ToolbarAction.OpenFilters)
  }
}
