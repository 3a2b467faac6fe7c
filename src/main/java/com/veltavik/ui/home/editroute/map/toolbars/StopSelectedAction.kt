/*
 * Wraps a selected stop id in ToolbarAction.StopSelected and forwards it to the single action
 * handler.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import com.veltavik.core.entity.StopId

internal class StopSelectedAction(
  private val onAction: (ToolbarAction) -> Unit
) : (StopId) -> Unit {
  override fun invoke(stopId: StopId) {
    onAction(ToolbarAction.StopSelected(stopId = stopId))
  }
}
