/*
 * Composable body for one stop row inside a column scope. It draws the stop's line indicator
 * first, then the stop's content, which takes the column's remaining height and has top and end
 * padding.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.stoplist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.editroute.StopUiModel

private class StopColumnContent(
  private val item: StopUiModel,
  private val changed: Int,
  private val columnScope: ColumnScope,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, intValue: Int) {
    var `$dirty` = intValue
    // Nothing changed since the last composition, so the group may be skipped.
    val invokeInvalid = (`$dirty` and 0b1011) == 0b0010
    // The group is skipped only when the flags show no change and the composer also allows
    // skipping; otherwise the children are composed again.
    if (invokeInvalid && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          -1031016385, `$dirty`, -1, "com.veltavik.ui.home.editroute.components.mainsheet.stoplist.DefaultStopListItem.<anonymous>.<anonymous>.<anonymous> (StopListItem.kt:82)")
      }
      // Only the item's three change bits are passed through. 0x30 fills the flag slot for the
      // constant Modifier argument.
      StopLine(item, Modifier, composer, changed and 0b1110 or 0x30, 0)
      val default = with(
        columnScope,
        {
          Modifier.weight(1f)
        },
      ).padding(top = 14.dp, end = 10.dp)
      // The item's bits are passed on, but no flags are set for the modifier, because the modifier
      // is built again on each pass.
      StopContent(item, default, composer, changed and 0b1110, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
