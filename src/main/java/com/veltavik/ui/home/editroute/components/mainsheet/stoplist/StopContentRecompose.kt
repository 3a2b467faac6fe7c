/*
 * Restart lambda that calls StopContent again with the captured item, modifier and default flags.
 * Setting bit 0 of the changed flags forces the call to run instead of being skipped.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.stoplist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.editroute.StopUiModel

private class StopContentRecompose(
  private val item: StopUiModel,
  private val modifier: Modifier,
  private val changed: Int,
  private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, flags: Int) {
    StopContent(item, modifier, composer, changed or 1, defaultFlags)
  }
}
