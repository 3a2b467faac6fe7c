/*
 * Turns a back click into a BackAction sent to the supplied handler.
 */
package com.veltavik.ui.home.editroute.map.toolbars


internal class BackClick(
    private val onAction: (ToolbarAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(ToolbarAction.BackAction)
    }
}
