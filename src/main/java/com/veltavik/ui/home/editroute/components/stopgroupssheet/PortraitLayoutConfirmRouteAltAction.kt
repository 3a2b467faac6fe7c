/*
 * Another parameterless callable that, when invoked, calls onConfirmRouteClick on the listener it
 * was built with.
 */
package com.veltavik.ui.home.editroute.components.stopgroupssheet

import com.veltavik.ui.home.editroute.OrderStopGroupsActionsListener

private class PortraitLayoutConfirmRouteAltAction(
    private val actions: OrderStopGroupsActionsListener,
) : () -> Unit {
    /**
     * Each invocation makes exactly one listener call and returns nothing.
     */
    override fun invoke() {
        actions.onConfirmRouteClick()
    }
}
