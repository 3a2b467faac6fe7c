/*
 * Turns a re-center click into a ReCenterAction sent to the supplied handler.
 */
package com.veltavik.ui.home.editroute.map.toolbars


internal class ReCenterClick(
    private val onAction: (ToolbarAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(ToolbarAction.ReCenterAction)
    }
}
