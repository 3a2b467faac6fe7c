/*
 * Overflow button callback: each invoke emits ToolbarAction.OpenOverflow through onClick.
 */
package com.veltavik.ui.home.editroute.map.toolbars


internal class OpenOverflowAction(
  private val onClick: (ToolbarAction) -> Unit
) : () -> Unit {
  override fun invoke() {
    onClick(ToolbarAction.OpenOverflow)
  }
}
