/*
 * Click action that sends an ItemSelected event with the routeStop of a Preview result sheet.
 */
package com.veltavik.ui.scanner

import com.veltavik.ui.scanner.ScannerUiState.ResultSheetState

internal class ItemSelectedAction(
    private val onEvent: (ResultSheetEvent) -> Unit,
    private val state: ResultSheetState,
) : Function0<Unit> {
  override fun invoke() {
    // The cast runs when the action is invoked and throws ClassCastException if state is any other
    // variant.
    onEvent(ResultSheetEvent.ItemSelected((state as ResultSheetState.Preview).routeStop))
  }
}
