/*
 * Wraps a selected route step id in ToolbarAction.RouteStepSelected and forwards it to the single
 * action handler.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import com.veltavik.core.entity.RouteStepId

internal class RouteStepSelectedAction(
  private val onAction: (ToolbarAction) -> Unit
) : (RouteStepId) -> Unit {
  override fun invoke(stepId: RouteStepId) {
    onAction(ToolbarAction.RouteStepSelected(stepId))
  }
}
