/*
 * A callable object that forwards a confirm-route tap to the listener's onConfirmRouteClick when
 * invoked.
 */
package com.veltavik.ui.home.editroute.components.stopgroupssheet

import com.veltavik.ui.home.editroute.OrderStopGroupsActionsListener

private class LandscapeLayoutConfirmRouteAction(
    private val actions: OrderStopGroupsActionsListener,
) : () -> Unit {
    /**
     * Holds no state of its own, so every call forwards once.
     */
    override fun invoke() {
        actions.onConfirmRouteClick()
    }
}
