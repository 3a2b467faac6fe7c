/*
 * Reverts a stop's done mark. When the sheet is allowed to move, it also drops any toast and
 * reopens that stop's details as a programmatic page change.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.ui.home.navigate.PageChangeReason
import kotlinx.coroutines.CoroutineScope
import app.model.Stop

internal class EditRouteViewModelUndoAndReopenStop(
  private val viewModel: EditRouteViewModel,
  private val undo: Stop,
) {
  suspend operator fun invoke(it: CoroutineScope) {
    // The undo always happens; the toast and page change only follow when the sheet may move.
    viewModel.undoMarkAsDone(undo)
    if (viewModel.shouldMoveSheet) {
      viewModel.cancelToast()
      // Reopens the details page of the restored stop.
      viewModel.navigateToPage(EditRoutePage.StopDetails(undo.stopId), PageChangeReason.Programmatic)
    }
  }
}
