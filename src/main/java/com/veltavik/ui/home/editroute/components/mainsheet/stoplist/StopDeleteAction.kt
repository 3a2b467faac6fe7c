/*
 * Click callback that reports the deletion of the captured stop to the list actions, using the
 * stop's key.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.stoplist

import app.editroute.StopListActions
import app.editroute.StopUiModel

private class StopDeleteAction(
  private val store: StopListActions,
  private val item: StopUiModel,
) : () -> Unit {
  override fun invoke() {
    store.onStopDeleted(item.key)
  }
}
