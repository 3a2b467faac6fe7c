package com.veltavik.ui.home.editroute.map.toolbars

import app.editroute.ToolbarAction

/**
 * Click handler that reports ToolbarAction.CloseAction to onAction.
 */
internal class CloseClick(
    private val onAction: (ToolbarAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(ToolbarAction.CloseAction)
    }
}
