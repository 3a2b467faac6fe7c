/*
 * When invoked, asks the stored listener to draw the next stop group.
 */
package com.veltavik.ui.home.editroute.components.stopgroupssheet

import com.veltavik.ui.home.editroute.OrderStopGroupsActionsListener

private class PortraitLayoutDrawNextAction(
    private val actions: OrderStopGroupsActionsListener,
) : () -> Unit {
    /**
     * One call to onDrawNextStopGroupClick per invocation, with no arguments passed.
     */
    override fun invoke() {
        actions.onDrawNextStopGroupClick()
    }
}
