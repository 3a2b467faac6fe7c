/*
 * A parameterless callable that forwards an edit tap to the listener's onOrderStopGroupsEditClick.
 */
package com.veltavik.ui.home.editroute.components.stopgroupssheet

import com.veltavik.ui.home.editroute.OrderStopGroupsActionsListener

private class PortraitLayoutEditAction(
    private val actions: OrderStopGroupsActionsListener,
) : () -> Unit {
    /**
     * Forwards directly, and nothing is checked or cached between calls.
     */
    override fun invoke() {
        actions.onOrderStopGroupsEditClick()
    }
}
