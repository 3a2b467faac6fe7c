/*
 * Wraps each expanded or collapsed boolean from the sheet in an ExpandedChanged event and forwards
 * it to onEvent.
 */
package com.veltavik.ui.scanner

internal class ExpandedChangedHandler(
    private val onEvent: (ResultSheetEvent) -> Unit,
) : Function1<Boolean, Unit> {
  override fun invoke(expanded: Boolean) {
    onEvent(ResultSheetEvent.ExpandedChanged(expanded))
  }
}
