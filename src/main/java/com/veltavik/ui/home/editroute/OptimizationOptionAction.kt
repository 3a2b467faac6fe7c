/*
 * A zero-argument callback that opens the fragment's optimization choice dialog for the reoptimise
 * effect it holds.
 */
package com.veltavik.ui.home.editroute

import app.editroute.UiEffect

internal class OptimizationOptionAction(
  private val f: EditRouteFragment,
  private val option: UiEffect.ShowReoptimiseDialog
) : () -> Unit {
  override fun invoke(): Unit = f.showOptimizationChoiceDialog(option)
}
