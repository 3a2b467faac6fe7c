/*
 * Lets a drawer item take a dialog action as its click handler. The class is itself a () -> Unit
 * that forwards each call to the action.
 */
package com.veltavik.components.drawer

import dialog.CircuitAlertDialogAction

/**
 * Adapts a dialog action to a plain () -> Unit callback, so calling it runs the action's onClick.
 */
internal class RouteDrawerItemActionClick(private val actionItem: CircuitAlertDialogAction) : () -> Unit {
    /**
     * Invoked when the function is called.
     */
    override fun invoke() {
        actionItem.onClick()
    }
}
