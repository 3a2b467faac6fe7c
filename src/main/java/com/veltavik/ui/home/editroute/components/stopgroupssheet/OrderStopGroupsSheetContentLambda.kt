/*
 * Wraps OrderStopGroupsSheetContent as a composable function object, carrying the modifier, page,
 * UI model and listener it needs.
 */
package com.veltavik.ui.home.editroute.components.stopgroupssheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.veltavik.ui.home.editroute.EditRoutePage
import com.veltavik.ui.home.editroute.map.OrderStopGroupsUiModel
import com.veltavik.ui.home.editroute.OrderStopGroupsActionsListener

private class OrderStopGroupsSheetContentLambda(
    val modifier: Modifier,
    val groups: EditRoutePage.OrderStopGroups,
    val model: OrderStopGroupsUiModel,
    val actions: OrderStopGroupsActionsListener,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Named arguments map the fields to differently named parameters: groups becomes page,
        // model becomes state and actions becomes actionsListener.
        OrderStopGroupsSheetContent(modifier = modifier, page = groups, state = model, actionsListener = actions)
    }
}
