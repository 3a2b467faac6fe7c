/*
 * Restart lambda that calls StopLineLayout again with the captured modifier, content and default
 * flags. Bit 0 of the changed flags forces the call to run instead of being skipped.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.stoplist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private class StopLineLayoutRecompose(
  private val modifier: Modifier,
  private val content: (Composer, Int) -> Unit,
  private val changed: Int,
  private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, flags: Int) {
    StopLineLayout(modifier, content, composer, changed or 1, defaultFlags)
  }
}
