/*
 * Renders one tappable picker row made of an optional leading icon, a one-line title above a
 * subtitle of up to two lines, and a trailing chevron. The highlighted flag changes only colours:
 * onClick still fires either way.
 */
package com.veltavik.components.picker

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme

@Composable
fun PickerOption(
  title: String,
  subtitle: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  highlighted: Boolean = true,
  @DrawableRes iconRes: Int? = null
) {
  Row(
    modifier = modifier
      .clickable(onClick = onClick)
      .padding(horizontal = 16.dp, vertical = 24.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // When iconRes is null, the icon and its 16dp end gap are both left out, so the text starts at
    // the row's inset.
    if (iconRes != null) {
      Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier
          .padding(end = 16.dp)
          .size(24.dp),
        tint = when (highlighted) {
          true -> AppTheme.colors.content.text.secondary
          else -> AppTheme.colors.content.text.disabled
        }
      )
    }
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(2.dp),
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        text = title,
        color = when (highlighted) {
          true -> AppTheme.colors.content.text.primary
          else -> AppTheme.colors.content.text.disabled
        },
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.heading.medium
      )
      Text(
        text = subtitle,
        color = when (highlighted) {
          true -> AppTheme.colors.content.text.secondary
          else -> AppTheme.colors.content.text.disabled
        },
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = AppTheme.typography.body.small
      )
    }
    // The chevron always uses the disabled tint whatever highlighted is, and has no content
    // description, so only the texts are announced.
    Icon(
      painter = painterResource(R.drawable.chevron_right),
      contentDescription = null,
      modifier = Modifier
        .size(24.dp),
      tint = AppTheme.colors.content.text.disabled
    )
  }
}
