/*
 * Click action that sends the single Dismiss event, which carries no data, to onEvent.
 */
package com.veltavik.ui.scanner

internal class ResultSheetDismiss(
    private val onEvent: (ResultSheetEvent) -> Unit,
) : Function0<Unit> {
  override fun invoke() {
    onEvent(ResultSheetEvent.Dismiss)
  }
}
