/*
 * Turns a close click into a CloseAction sent to the supplied handler.
 */
package com.veltavik.ui.home.editroute.map.toolbars


internal class CloseClick(
    private val onAction: (ToolbarAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(ToolbarAction.CloseAction)
    }
}
