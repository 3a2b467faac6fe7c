/*
 * When invoked, triggers reoptimizing the stop groups through the listener it was given.
 */
package com.veltavik.ui.home.editroute.components.stopgroupssheet

import com.veltavik.ui.home.editroute.OrderStopGroupsActionsListener

private class LandscapeLayoutReoptimizeAction(
    private val actions: OrderStopGroupsActionsListener,
) : () -> Unit {
    /**
     * Uses the enabled-path handler; the disabled control has its own callable.
     */
    override fun invoke() {
        actions.onOrderStopGroupsReoptimizeClick()
    }
}
