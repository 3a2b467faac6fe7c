/*
 * Captures the arguments of one AddressNotFoundContent call so the Compose runtime can replay it
 * when that scope recomposes.
 */
package com.veltavik.ui.scanner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class AddressNotFoundContentLambda(
    private val changed: Int,
    private val defaults: Int,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
  /**
   * The callee takes the flag masks and the composer before modifier and onClick, which is not the
   * order this constructor uses, so positions must match the callee.
   */
  override fun invoke(
    composer: Composer,
    flags: Int,
  ) {
    // Restarts the composable with the force-recompose bit set.
    AddressNotFoundContent(updateChangedFlags(changed or 1), defaults, composer, modifier, onClick)
  }
}
