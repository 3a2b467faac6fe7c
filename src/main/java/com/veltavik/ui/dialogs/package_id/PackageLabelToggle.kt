/*
 * Lays out one labelled switch row whose checked state the caller owns and changes only through
 * onCheckChanged.
 */
package com.veltavik.ui.dialogs.package_id

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme

/** The package identification switch of [PackageLabelConfigDialog]. */
@Composable
fun PackageLabelToggle(checked: Boolean, onCheckChanged: (Boolean) -> Unit, modifier: Modifier = Modifier) {
  Row(
    modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The label takes the remaining width, so a long title wraps instead of pushing the switch out
    // of the row.
    Text(
      text = stringResource(R.string.package_identification_title),
      modifier = Modifier.weight(1f),
      color = AppTheme.colors.content.text.primary,
      style = AppTheme.typography.body.large,
    )
    // The switch does not flip by itself: it stays as checked says until the caller passes a new
    // value.
    Switch(checked = checked, onCheckedChange = onCheckChanged)
  }
}
