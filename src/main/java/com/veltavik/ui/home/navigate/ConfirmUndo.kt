/*
 * Reverts a stop's completion first; only when an undo was requested does it clear the undo
 * message and open that stop's details page.
 */
package com.veltavik.ui.home.navigate

import z2.Stop

private class ConfirmUndo(
  private val viewModel: NavigateViewModel,
  private val stop: Stop
) {
  suspend fun run() {
    viewModel.undoMarkAsDone.execute(stop)
    if (viewModel.undoRequested) {
      viewModel.setState(ConsumeUndoMessage)
      viewModel.changePage(
        newPage = NavigationPage.StopDetails(stop.id),
        reason = PageChangeReason.Programmatic
      )
    }
  }
}
