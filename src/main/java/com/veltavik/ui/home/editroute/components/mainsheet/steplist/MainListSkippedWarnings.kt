/*
 * Lazy-list item that renders the route's skipped-step warnings, forwarding the callbacks for
 * their actions.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import routelist.RouteState2
import sheetactions.MainSheetActionsListener

class MainListSkippedWarnings(
  val listState: RouteState2,
  val callbacks: MainSheetActionsListener
) {

  /**
   * Reads skippedWarnings from listState on each call, so the rendered messages follow the current
   * state.
   */
  @Suppress("NOTHING_TO_INLINE")
  @Composable
  inline operator fun LazyItemScope.invoke() =
    SkippedWarningMessages(
      skippedWarnings = listState.skippedWarnings,
      callbacks = callbacks
    )
}
