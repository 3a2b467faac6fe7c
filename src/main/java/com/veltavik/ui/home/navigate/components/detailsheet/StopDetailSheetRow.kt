/*
 * Draws one row of the stop detail sheet: an icon beside text, aligned on a shared baseline.
 * Passing onClick makes the row clickable and adds a trailing chevron; without it the row ignores
 * taps and shows no chevron.
 */
package com.veltavik.ui.home.navigate.components.detailsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.theme.LocalColors
import com.veltavik.kit.compose.theme.LocalTypography
import com.eltavo.route_optimiser.R
import app.theme2.CircuitShapes as ShapeTokens

@Composable
fun StopDetailSheetRow(
  text: String,
  icon: Painter,
  modifier: Modifier = Modifier,
  iconColor: Color = LocalColors.current.text.onSurface.secondary,
  textColor: Color = LocalColors.current.text.onSurface.primary,
  onClick: (() -> Unit)? = null
) {
  // Clip precedes clickable so the press ripple stays inside the medium shape, and padding follows
  // it so the touch area includes the padding.
  Row(
    modifier
      .clip(ShapeTokens.medium)
      .clickable(onClick != null) { onClick?.invoke() }
      .padding(horizontal = 8.dp, vertical = 8.dp),
    horizontalArrangement = Arrangement.spacedBy(16.dp),
    verticalAlignment = Alignment.Top
  ) {
    Icon(
      painter = icon,
      contentDescription = null,
      modifier = Modifier.alignByBaseline(),
      tint = iconColor
    )
    // weight(1f) gives the text whatever width the icons leave, so long text wraps instead of
    // pushing the chevron out.
    Text(
      text = text,
      modifier = Modifier
        .alignByBaseline()
        .weight(1f),
      color = textColor,
      style = LocalTypography.current.body.regular,
    )
    // Shown only for clickable rows, as a cue that the row can be tapped.
    if (onClick != null) {
      Icon(
        painter = painterResource(R.drawable.chevron_right),
        contentDescription = null,
        modifier = Modifier.alignByBaseline(),
        tint = LocalColors.current.text.onSurface.tertiary
      )
    }
  }
}
