/*
 * Captures one DeliveryHeader call's arguments, with its changed and default bitmasks, so Compose
 * can replay the call when that scope restarts.
 */
package com.veltavik.ui.delivery.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restart lambda replaying DeliveryHeader with the same captured arguments; the incoming
 * changedFlags is ignored in favour of the captured value.
 */
internal class DeliveryHeaderRecompose(
  private val changed: Int,
  private val default: Int,
  private val modifier: Modifier,
  private val title: String,
  private val onClickInfo: () -> Unit,
  private val onAddPackages: () -> Unit,
  private val allowClickForPackages: Boolean
) : (Composer, Int) -> Unit {

  /**
   * default is passed through unchanged, so parameters left at their defaults stay defaulted in
   * the replay.
   */
  override fun invoke(composer: Composer, changedFlags: Int) {
    // Argument order here must match DeliveryHeader's parameter order, with the flags passed
    // first.
    DeliveryHeader(updateChangedFlags(changed or 1), default, composer, modifier, title, onClickInfo, onAddPackages, allowClickForPackages)
  }
}
