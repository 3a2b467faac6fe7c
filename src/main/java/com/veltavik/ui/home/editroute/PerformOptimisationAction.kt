/*
 * A zero-argument callback that passes the stored optimize type, which may be null, to the
 * fragment view model's performOptimise.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.core.entity.OptimizeType

internal class PerformOptimisationAction(
  private val f: EditRouteFragment,
  private val type: OptimizeType?,
) : () -> Unit {
  override fun invoke(): Unit = f.viewModel.performOptimise(type)
}
