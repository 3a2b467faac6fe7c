/*
 * A callable object that reports a tap on the disabled reoptimize control to the listener.
 */
package com.veltavik.ui.home.editroute.components.stopgroupssheet

import com.veltavik.ui.home.editroute.OrderStopGroupsActionsListener

private class LandscapeLayoutDisabledReoptimizeAction(
    private val actions: OrderStopGroupsActionsListener,
) : () -> Unit {
    /**
     * Calls onDisabledOrderStopGroupsReoptimizeClick, not the regular reoptimize handler.
     */
    override fun invoke() {
        actions.onDisabledOrderStopGroupsReoptimizeClick()
    }
}
