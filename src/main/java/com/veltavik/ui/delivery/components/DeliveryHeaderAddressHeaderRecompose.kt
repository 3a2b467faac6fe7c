/*
 * Holds the arguments of one AddressHeader call so Compose can call it again when that scope is
 * invalidated.
 */
package com.veltavik.ui.delivery.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restart lambda that re-invokes AddressHeader with its captured arguments when Compose recomposes
 * that scope.
 */
internal class DeliveryHeaderAddressHeaderRecompose(
  private val modifier: Modifier,
  private val primary: String,
  private val secondary: String,
  private val changed: Int,
  private val default: Int
) : (Composer, Int) -> Unit {

  /**
   * The composer passed in is used, while changedFlags is ignored in favour of the captured
   * changed value.
   */
  override fun invoke(composer: Composer, changedFlags: Int) {
    // OR-ing 1 into the captured flags marks the call as forced, so the restarted call recomposes
    // rather than skipping.
    AddressHeader(modifier, primary, secondary, composer, updateChangedFlags(changed or 1), default)
  }
}
