/*
 * Renders a stop's properties as a compact column of icon-and-text rows. InlineStopDetails first
 * lists the unspecified-section properties, one row each. It then caps the remaining properties at
 * maxItems, groups them by section, and passes each group to Group, which joins that section's
 * items into one multi-line "title: description" row. Every row is drawn by InlineStopItem, which
 * places a 16dp icon beside link-aware text. A "show more" row is added when the full property
 * list is longer than maxItems.
 */
package com.veltavik.components.stops.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.stop.detail.StopDetailItem
import app.stop.detail.StopProperties
import app.stop.detail.StopSection
import com.veltavik.components.compose.AutoLinkText
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalTypography
import app.ui.context.AddressFormatter
import com.eltavo.route_optimiser.R

@Composable
fun Group(section: StopSection, color: Color, items: List<StopDetailItem>, modifier: Modifier = Modifier) {
  // Builds one string with a line per item and no trailing newline, so two items give "A: x\nB: y"
  // after each part is formatted by AddressFormatter.
  val text = buildString {
    items.forEachIndexed { index, item ->
      append(AddressFormatter.format(item.title)  + ": " + AddressFormatter.format(item.description))
      if (index != items.lastIndex)
      append("\n")
    }
  }
  InlineStopItem(
    text,
    color,
    painterResource(section.iconRes),
    modifier = modifier,
  )
}

@Composable
fun InlineStopDetails(
  properties: StopProperties,
  modifier: Modifier = Modifier,
  maxItems: Int = Int.MAX_VALUE,
  color: Color = LocalCircuitColors.current.content.text.secondary,
) {
  // A missing key gives an empty list, so no rows and no spacer are drawn above the grouped
  // sections.
  val unspecifiedProperties = properties.propertiesByKind[StopSection.UnspecifiedSection] ?: emptyList()

  // Unspecified properties are listed on their own; the rest are limited and grouped by section
  val groupedProperties = remember(properties, maxItems) {
    (properties.properties - unspecifiedProperties.toSet()).take(maxItems).groupBy { it.section }.entries.toList()
  }

  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(4.dp),
  ) {
    unspecifiedProperties.forEach { property ->
      InlineStopItem(
        AddressFormatter.format(property.description),
        color,
        painterResource(property.iconRes),
      )
    }

    if (unspecifiedProperties.isNotEmpty()) {
      Spacer(Modifier.height(4.dp))
    }

    // Each map entry is split into its section and items, and a spacer is inserted only between
    // groups, never after the last one.
    groupedProperties.forEachIndexed { index, (section, items) ->
      Group(section, color, items)
    if (index != groupedProperties.lastIndex) {
             Spacer(Modifier.height(4.dp))

      }
    }
    // The count includes unspecified properties, so with 5 properties and maxItems 3 the row is
    // always shown.
    if (properties.properties.size > maxItems) {
      InlineStopItem(
        stringResource(R.string.stop_show_more),
        color,
        painterResource(R.drawable.chevron_down),
        modifier = Modifier.padding(top = 4.dp),
      )
    }
  }
}

@Composable
fun InlineStopItem(
  text: String,
  color: Color,
  icon: Painter,
  modifier: Modifier = Modifier,
  maxLines: Int = Int.MAX_VALUE,
) {
  Row(
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.Top,
    modifier = modifier,
  ) {
    // The tint is always the theme's secondary text color, whatever is passed as color, which
    // affects only the text; with Alignment.Top, the 2dp top padding shifts the icon down. A null
    // contentDescription leaves it out of accessibility services.
    Icon(
      icon,
      contentDescription = null,
      modifier = Modifier
        .padding(top = 2.dp)
        .size(16.dp),
      tint = LocalCircuitColors.current.content.text.secondary,
    )
    AutoLinkText(
      text = text,
      style = LocalTypography.current.body.small,
      maxLines = maxLines,
      color = color,
    )
  }
}
