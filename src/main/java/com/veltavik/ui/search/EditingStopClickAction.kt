/*
 * Click handler for a stop being edited, which passes that stop to the selection callback and then
 * scrolls back to the top.
 */
package com.veltavik.ui.search

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.Stop
import search2.SearchStep

internal class EditingStopClickAction(
  private val onSelect: (Stop) -> Unit,
  private val stop: SearchStep.EditingStop,
  private val scope: CoroutineScope,
  private val scrollState: ScrollState,
) : () -> Unit {
  override fun invoke() {
    onSelect(stop.stop)
    // The scroll runs in a launched coroutine because animateScrollTo suspends.
    scope.launch { scrollState.animateScrollTo(0) }
  }
}
