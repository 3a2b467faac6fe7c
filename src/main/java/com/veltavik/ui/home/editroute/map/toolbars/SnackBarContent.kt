/*
 * Draws a snack bar inside an animated-visibility slot and shows it as a cancel-stop-group-drawing
 * snack bar. Dismissing it sends DismissSnackBar to onAction.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import text.prepareForDisplay
import content.AnimatedVisibilityContent2
import snackbar.SnackBar

internal class SnackBarContent(
  private val onAction: (ToolbarAction) -> Unit
) : AnimatedVisibilityContent2<SnackBar> {

  @Composable
  override fun invoke(scope: AnimatedVisibilityScope, snackBar: SnackBar) {
    // The message goes through prepareForDisplay before it is shown.
    val s = prepareForDisplay(snackBar.message)
    // The dismiss handler is remembered with onAction as its key, so a new snack bar reuses the
    // same handler object.
    CancelStopGroupDrawingSnackBar(s, remember(onAction) { DismissSnackBarAction(onAction) })
  }
}
