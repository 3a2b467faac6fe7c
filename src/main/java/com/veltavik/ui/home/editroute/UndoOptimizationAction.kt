/*
 * A zero-argument callback that reads the fragment's view model once, then launches an
 * UndoOptimizationBlock for that model through launchInViewModel.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.kit.ui.extensions.launchInViewModel

internal class UndoOptimizationAction(
  private val f: EditRouteFragment,
) : () -> Unit {
  override fun invoke() {
    val model = f.viewModel
    model.launchInViewModel(block = UndoOptimizationBlock(model))
  }
}
