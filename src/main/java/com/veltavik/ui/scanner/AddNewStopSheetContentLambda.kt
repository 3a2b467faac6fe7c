/*
 * Holds the arguments of one AddNewStopSheetContent call so the Compose runtime can run that call
 * again when its scope recomposes. Invoke passes them back in their original order, together with
 * the composer it receives.
 */
package com.veltavik.ui.scanner

import addstop.AddNewStopSearchResult
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class AddNewStopSheetContentLambda(
    private val state: AddNewStopSearchResult,
    private val onDismiss: () -> Unit,
    private val onSearch: () -> Unit,
    private val onConfirm: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * The incoming flags are not read. Only the captured changed and defaults masks reach the
   * callee.
   */
  override fun invoke(
    composer: Composer,
    flags: Int,
  ) {
    // Restarts the composable with the force-recompose bit set.
    AddNewStopSheetContent(
        state,
        onDismiss,
        onSearch,
        onConfirm,
        modifier,
        composer,
        updateChangedFlags(changed or 1),
        defaults,
    )
  }
}
