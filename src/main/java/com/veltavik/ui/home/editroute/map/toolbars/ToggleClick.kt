/*
 * Turns a toggle click into a ToggleAction sent to the supplied handler.
 */
package com.veltavik.ui.home.editroute.map.toolbars


internal class ToggleClick(
    private val onAction: (ToolbarAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(ToolbarAction.ToggleAction)
    }
}
