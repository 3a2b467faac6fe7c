/*
 * A callback that confirms an undo for the stop carried by an activity-dialog effect.
 */
package com.veltavik.ui.home.navigate

import navigatemodel.NavigateEffect

private class NavigateFragmentConfirmUndo(
  private val fragment: NavigateFragment,
  private val event: NavigateEffect,
) : Function0<Unit> {
  override fun invoke() {
    val viewModel = fragment.navigateViewModel
    // Throws ClassCastException if the effect is not ShowActivityDialog.
    val stop = (event as NavigateEffect.ShowActivityDialog).stop

    // The stop is the only part of the effect that is used.
    viewModel.confirmUndo(stop)
  }
}
