/*
 * Stores the modifier and flag masks of one BarcodeImportDisabled call so Compose can run that
 * call again on recomposition.
 */
package com.veltavik.ui.scanner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class BarcodeImportDisabledLambda(
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * The incoming flags are not read, and defaults is passed through unchanged.
   */
  override fun invoke(
    composer: Composer,
    flags: Int,
  ) {
    // Restarts the composable with the force-recompose bit set.
    BarcodeImportDisabled(modifier, composer, updateChangedFlags(changed or 1), defaults)
  }
}
