/*
 * Renders the compact detail area of a stop bubble: the stop's second address line, an extra-info
 * row with a trailing icon, and optionally a label. BubbleMiniLabels checks for a van chip or a
 * non-empty package label. If either exists, the address line moves above the row and LabelText
 * fills the row; otherwise the address line sits inside the row. BubbleMiniExtraInfo gives its
 * content the row's free width and appends Icons, which picks a note icon or an expand arrow.
 */
package com.veltavik.components.bubble.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.stop.detail.ChipDescription
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalCircuitTypography
import com.eltavo.route_optimiser.R
import app.ui.context.AddressFormatter
import navigation.ExternalNavigationStopSummary as StopSummary

@Composable
fun BubbleMiniExtraInfo(
  showNote: Boolean,
  tint: Color,
  modifier: Modifier = Modifier,
  content: @Composable () -> Unit
) {
  Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start
  ) {
    // Weight 1f gives the content all width left after the fixed 24dp icon, so long text is cut
    // short instead of pushing the icon out of the row.
    Box(Modifier.weight(1f)) { content() }
    Icons(showNote, tint, Modifier.size(24.dp).padding(start = 4.dp, top = 3.dp))
  }
}

@Composable
fun BubbleMiniLabels(summary: StopSummary, modifier: Modifier = Modifier) {
  // Only the first VanChip in the labels counts, and only its presence matters here; nothing in
  // this file reads its contents.
  val vanChip = summary.labels.filterIsInstance<ChipDescription.VanChip>().firstOrNull()
  // The stop's package label is the number of its locker.
  val hasLockerNumber = !summary.stop.packageLabel.isNullOrEmpty()

  // Example: with no van chip and a null or empty packageLabel, this is false, so the address line
  // is drawn inside the row.
  val hasLabelToShow = vanChip != null || hasLockerNumber

  // Held as a composable lambda so the same single-line, ellipsized Text can be placed in either
  // of the two positions below.
  val addressLineTwo = @Composable {
    Text(
      modifier = Modifier.fillMaxWidth(),
      color = LocalCircuitColors.current.content.secondary.muted,
      style = LocalCircuitTypography.current.body.small,
      text = summary.stop.address.line2(),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1

    )
  }

  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // With a label to show, the address moves above the extra info row and the label takes its place
    if (hasLabelToShow) {
      addressLineTwo()
    }

    BubbleMiniExtraInfo(
      showNote = summary.hasNotes,
      tint = if (hasLockerNumber) {
        LocalCircuitColors.current.status.highlight.normal
      } else {
        LocalCircuitColors.current.content.primary.normal
      }
    ) {
      if (hasLabelToShow) {
        LabelText(summary = summary, modifier = Modifier.fillMaxWidth())
      } else {
        addressLineTwo()
      }
    }
  }
}

@Composable
fun Icons(showNote: Boolean, tint: Color, modifier: Modifier = Modifier) {
  // Notes take precedence, so a stop with notes never shows the expand arrow.
  if (showNote) {
    Icon(
      painter = painterResource(R.drawable.note),
      contentDescription = null,
      modifier = modifier,
      tint = LocalCircuitColors.current.content.secondary.normal
    )
  } else {
    Icon(
      painter = painterResource(R.drawable.expand_more),
      contentDescription = null,
      modifier = modifier,
      tint = tint
    )
  }
}

@Composable
fun LabelText(summary: StopSummary, modifier: Modifier = Modifier) {
  // A pickup summary always shows the pickup label, even when firstIconLabel is set.
  if (summary.isPickup) {
    Text(
      modifier = modifier,
      text = stringResource(R.string.stop_activity_pickup),
      color = LocalCircuitColors.current.status.highlight.normal,
      style = LocalCircuitTypography.current.body.small
    )
  } else if (summary.firstIconLabel != null) {
    Text(
      modifier = modifier,
      text = summary.firstIconLabel.text?.let { text ->
        AddressFormatter.format(text)
      } ?: "",
      color = LocalCircuitColors.current.content.secondary.normal,
      style = LocalCircuitTypography.current.body.small
    )
  }
}
