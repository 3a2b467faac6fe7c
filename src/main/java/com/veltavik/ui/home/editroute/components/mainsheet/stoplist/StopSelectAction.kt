/*
 * Click callback that reports the selection of the captured stop to the list actions, using the
 * stop's key.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.stoplist

import app.editroute.StopListActions
import app.editroute.StopUiModel

private class StopSelectAction(
  private val store: StopListActions,
  private val item: StopUiModel,
) : () -> Unit {
  override fun invoke() {
    store.onStopSelected(item.key)
  }
}
