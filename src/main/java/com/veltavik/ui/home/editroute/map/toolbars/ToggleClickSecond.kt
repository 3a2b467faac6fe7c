/*
 * Like ToggleClick, sends a ToggleAction to the supplied handler on each invocation.
 */
package com.veltavik.ui.home.editroute.map.toolbars


internal class ToggleClickSecond(
    private val onAction: (ToolbarAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(ToolbarAction.ToggleAction)
    }
}
