/*
 * Renders a package label as a chip with a leading identifier icon and a trailing info icon; a tap
 * anywhere on the chip calls onClickInfo.
 */
package com.veltavik.components.stops

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.widgets.ChipColors
import com.veltavik.components.compose.StopChipLabeled
import com.eltavo.route_optimiser.R

@Composable
fun PackageLabelBadge(
  label: String,
  onClickInfo: () -> Unit,
  modifier: Modifier = Modifier,
) {
  StopChipLabeled(
    text = label,
    modifier = modifier.clickable(onClick = onClickInfo),
    colors = ChipColors.Default,
    leading = {
      Icon(
        painter = painterResource(R.drawable.chip_id),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
      )
    },
    trailing = {
      Icon(
        painter = painterResource(R.drawable.info_outline),
        contentDescription = stringResource(R.string.more_info_button),
        modifier = Modifier.size(16.dp),
      )
    },
  )
}
