/*
 * Lays out a route step header's badge and chips in one wrapping row, with every chip drawn at the
 * big chip size.
 */
package com.veltavik.components.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.widgets.ChipSize
import app.stop.detail.ChipDescription
import com.google.accompanist.flowlayout.FlowRow

/** A route step header's chip row: the step's badge first, then its chips, wrapping as [StopChipList]. */
@Composable
fun RouteStepDetailHeaderChip(
  details: List<ChipDescription>,
  modifier: Modifier = Modifier,
  infoBadge: @Composable () -> Unit = {},
) {
  // The same big-chip spacing goes between items and between wrapped lines, so gaps stay even
  // after wrapping.
  FlowRow(modifier, mainAxisSpacing = ChipSize.Big.spacing, crossAxisSpacing = ChipSize.Big.spacing) {
    infoBadge()
    details.forEach { chip -> StopChip(chip, size = ChipSize.Big) }
  }
}
