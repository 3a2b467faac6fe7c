/*
 * Bundles a modifier, the stop-groups page, its UI model and the action listener into a composable
 * function object that draws LandscapeLayout.
 */
package com.veltavik.ui.home.editroute.components.stopgroupssheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.veltavik.ui.home.editroute.EditRoutePage
import com.veltavik.ui.home.editroute.map.OrderStopGroupsUiModel
import com.veltavik.ui.home.editroute.OrderStopGroupsActionsListener

private class LandscapeLayoutContent(
    val modifier: Modifier,
    val groups: EditRoutePage.OrderStopGroups,
    val model: OrderStopGroupsUiModel,
    val actions: OrderStopGroupsActionsListener,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Passes the four stored values in constructor order, with nothing transformed or
        // defaulted.
        LandscapeLayout(modifier, groups, model, actions)
    }
}
