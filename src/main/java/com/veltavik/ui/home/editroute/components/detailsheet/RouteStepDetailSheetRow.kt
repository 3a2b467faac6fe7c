/*
 * Builds the rows of a route step detail sheet, each with an optional leading icon, a text area
 * and an optional trailing chevron inside a card. The single-text row and the multi-entry row
 * build their text content and pass it to the shared container. The container adds the padding,
 * the optional border, the icon and the chevron. The action row is the single-text row with extra
 * outer vertical padding. When `tinted` is false, the icon and text use the idle content colour
 * instead of their tint parameters.
 */
package com.veltavik.ui.home.editroute.components.detailsheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.veltavik.components.compose.LinkText
import com.veltavik.kit.compose.base.CircuitCard

import com.veltavik.kit.compose.theme.AppTheme

import com.eltavo.route_optimiser.R

@Composable
internal fun RouteStepDetailSheetActionRow(
  text: String,
  icon: Painter,
  modifier: Modifier = Modifier,
  tinted: Boolean = true,
  underlined: Boolean = false,
  iconTint: Color = AppTheme.colors.content.accent.emphasis,
  // Colour of the row label.
  textTint: Color = AppTheme.colors.content.primary.base,
  onClick: (() -> Unit)? = null,
) {
  // The 4.dp padding sits outside the clickable area added by the row and outside the container's
  // own 8.dp. This gives 12.dp of vertical space above and below the card, of which only the inner
  // 8.dp responds to taps.
  RouteStepDetailSheetRow(
    text = text,
    icon = icon,
    modifier = modifier.padding(vertical = 4.dp),
    tinted = tinted,
    underlined = underlined,
    iconTint = iconTint,
    textTint = textTint,
    onClick = onClick,
  )
}

@Composable
internal fun RouteStepDetailSheetMultiEntryRow(
  items: List<String>,
  icon: Painter?,
  modifier: Modifier = Modifier,
  tinted: Boolean = true,
  onClick: ((String) -> Unit)? = null,
  iconTint: Color = AppTheme.colors.content.accent.emphasis,
  // Colour of the row label.
  textTint: Color = AppTheme.colors.content.primary.base,
  // Draw a border around the row?
  bordered: Boolean = false,
  // Show a right arrow chevron?
  showChevron: Boolean = false,
) {
  // Clicks are handled per item, not on the whole row. The chevron is off unless the caller asks
  // for it.
  RouteStepDetailSheetRowContainer(
    icon = icon,
    modifier = modifier,
    tinted = tinted,
    iconTint = iconTint,
    bordered = bordered,
    showChevron = showChevron,
    content = {
      Column(
        modifier = Modifier
          .weight(1f),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
      ) {
        // Each entry gets its own Text and click handler, which receives that entry's string. An
        // empty list leaves a row holding only the icon and chevron.
        for (item in items) {
          val haptic = LocalHapticFeedback.current
          Text(
            text = item,
            modifier = Modifier
              .clickable(
                enabled = onClick != null
              ) {
                // Plays a long-press haptic on an ordinary tap, before the callback runs.
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onClick?.invoke(item)
              },
            color = when {
              // With `tinted` false, `textTint` is ignored and the idle colour is used.
              tinted -> textTint
              else -> AppTheme.colors.content.primary.idle
            },
            style = AppTheme.typography.body1
          )
        }
      }
    },
  )
}

/**
 * By default the chevron shows only when the row is both clickable and tinted.
 */
@Composable
internal fun RouteStepDetailSheetRow(
  text: String,
  icon: Painter?,
  modifier: Modifier = Modifier,
  tinted: Boolean = true,
  underlined: Boolean = false,
  iconTint: Color = AppTheme.colors.content.accent.emphasis,
  // Colour of the row label.
  textTint: Color = AppTheme.colors.content.primary.base,
  // Draw a border around the row?
  bordered: Boolean = false,
  onClick: (() -> Unit)? = null,
  // Show a right arrow chevron?
  showChevron: Boolean = onClick != null && tinted,
) {
  // Applying clickable here, before the container adds its padding, makes the 8.dp by 16.dp
  // padding part of the touch area.
  val modifier = modifier.clickable(
    enabled = onClick != null,
    onClick = { onClick?.invoke() },
  )
  RouteStepDetailSheetRowContainer(
    icon = icon,
    modifier = modifier,
    tinted = tinted,
    iconTint = iconTint,
    bordered = bordered,
    showChevron = showChevron,
    content = {
      LinkText(
        text = AnnotatedString(text),
        modifier = Modifier.weight(1f),
        spanStyle = if (underlined) SpanStyle(textDecoration = TextDecoration.Underline) else SpanStyle(),
        style = AppTheme.typography.body1,
        color = when {
          tinted -> textTint
          else -> AppTheme.colors.content.primary.idle
        }
      )
    }
  )
}

@Composable
internal fun RouteStepDetailSheetRowContainer(
  icon: Painter?,
  content: @Composable RowScope.() -> Unit,
  modifier: Modifier = Modifier,
  tinted: Boolean = true,
  iconTint: Color = AppTheme.colors.content.accent.emphasis,
  // Draw a border around the row?
  bordered: Boolean = false,
  // Show a right arrow chevron?
  showChevron: Boolean = false,
) {
  // This padding is outside the card, so it spaces the card from its neighbours rather than its
  // content from the border.
  val modifier = modifier.padding(vertical = 8.dp, horizontal = 16.dp)
  // The unspecified background leaves the card see-through. The 1.dp border exists only when
  // `bordered` is set.
  CircuitCard(
    modifier = modifier,
    shape = AppTheme.shapes.card,
    backgroundColor = Color.Unspecified,
    border = if (bordered) BorderStroke(
      width = 1.dp,
      color = AppTheme.colors.stroke.primary.disabled
    ) else null,
  ) {
    // Inner padding is added only with a border, so text keeps clear of the outline. Unbordered
    // content sits flush with the card edge.
    val modifier = when {
      bordered -> Modifier
        .padding(vertical = 16.dp, horizontal = 12.dp)
      else -> Modifier
    }
    // Top alignment keeps the icon level with the first line when the text wraps or lists several
    // entries.
    Row(
      modifier = modifier,
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
      // A null icon removes the slot entirely, so the content starts at the left edge with no
      // 16.dp gap.
      if (icon != null) {
        Icon(
          painter = icon,
          modifier = Modifier
            .size(24.dp),
          tint = when {
            tinted -> iconTint
            else -> AppTheme.colors.content.primary.idle
          },
          contentDescription = null,
        )
      }
      // The content runs in RowScope, and both row types give it weight(1f), which takes the
      // leftover width and pushes the chevron to the right end.
      content()
      // The chevron always uses the idle colour, whatever `tinted` is.
      if (showChevron) {
        Icon(
          painter = painterResource(R.drawable.chevron_right),
          tint = AppTheme.colors.content.primary.idle,
          contentDescription = null,
        )
      }
    }
  }
}
