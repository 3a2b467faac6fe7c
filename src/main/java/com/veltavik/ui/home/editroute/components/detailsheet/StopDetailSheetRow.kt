/*
 * Renders one row of a stop detail sheet: a leading icon, then text that can optionally make its
 * links tappable, then a trailing chevron when an action is supplied. Whether action is null
 * decides two things at once, whether the row responds to clicks and whether the chevron is drawn,
 * so the two always match.
 */
package com.veltavik.ui.home.editroute.components.detailsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.CircuitShapes
import com.veltavik.components.compose.AutoLinkText
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalCircuitTypography
import com.eltavo.route_optimiser.R

@Composable
fun StopDetailSheetRow(
  text: String,
  icon: Painter,
  modifier: Modifier = Modifier,
  isLinkifyEnabled: Boolean = false,
  iconTint: Color = LocalCircuitColors.current.content.foreground.secondary,
  textColor: Color = LocalCircuitColors.current.content.foreground.primary,
  action: (() -> Unit)? = null
) {
  // clip comes before clickable so the press ripple stays inside the small rounded shape, and
  // padding comes after so the padded area is also part of the touch target.
  Row(
    modifier = modifier
      .clip(CircuitShapes.small)
      .clickable(enabled = action != null) { action?.invoke() }
      .padding(horizontal = 8.dp, vertical = 8.dp),
    horizontalArrangement = Arrangement.spacedBy(16.dp),
    verticalAlignment = Alignment.Top
  ) {
    Icon(
      painter = icon,
      contentDescription = null,
      modifier = Modifier
        .size(24.dp)
        .alignByBaseline(),
      tint = iconTint
    )
    // weight(1f) gives the text all width left over after the icons, which keeps the chevron
    // pinned to the end edge.
    AutoLinkText(
      text = text,
      style = LocalCircuitTypography.current.body.medium,
      color = textColor,
      linkify = isLinkifyEnabled,
      modifier = Modifier
        .alignByBaseline()
        .weight(1f),
    )
    // Chevron hints that the row is clickable
    if (action != null) {
      Icon(
        painter = painterResource(id = R.drawable.chevron_right),
        contentDescription = null,
        modifier = Modifier.alignByBaseline(),
        tint = LocalCircuitColors.current.content.foreground.tertiary
      )
    }
  }
}
