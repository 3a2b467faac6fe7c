/*
 * Renders a stop's properties as titled sections. StopDetails takes the entries of
 * propertiesByKind, each pairing a section with its items, and draws one Group per entry in map
 * iteration order. Each Group shows an icon-and-title header row, then a single text block with
 * one "title: description" line per item. That block is displayed through a LinkTextView hosted in
 * AndroidView.
 */
package com.veltavik.components.stops.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.widget.TextViewCompat
import com.veltavik.kit.compose.theme.LocalAppTypography
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.ui.extensions.resolveAttributeData
import com.veltavik.kit.ui.text.LinkTextView
import com.eltavo.route_optimiser.R
import app.ui.context.resolveString
import app.stop.detail.StopDetailItem
import app.stop.detail.StopProperties
import app.stop.detail.StopSection

/**
 * Draws one section. Items are joined into one text view rather than emitted as separate
 * composables.
 */
@Composable
fun Group(
  section: StopSection,
  items: List<StopDetailItem>
) {
  Column {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 2.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The icon has no content description because the title Text beside it names the section.
      Icon(
        painterResource(section.iconRes), contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = LocalCircuitColors.current.foreground.neutral.secondary
      )
      Text(
        text = section.title.resolveString(),
        color = LocalCircuitColors.current.foreground.neutral.secondary,
        style = LocalAppTypography.current.body.small
      )
    }

    // Colors are read from the composition locals each time this runs. Only the description part
    // carries an explicit color span; the title part takes the view's own text color. Newlines go
    // between items only, so two items give "A: a\nB: b" with no trailing line break.
    val text = buildSpannedString {
      items.forEachIndexed { i, item ->
        append(item.title.resolveString())
        append(": ")
        color(LocalCircuitColors.current.foreground.neutral.primary.toArgb()) {
          append(item.description.resolveString())
        }
        if(i != items.lastIndex) {
          append("\n")
        }
      }
    }

    // factory creates the view once, while update runs again on recomposition and reapplies the
    // text and styling. setTextAppearance comes before setTextColor so the explicit color is not
    // replaced by the appearance's color.
    AndroidView(
      factory = { context -> LinkTextView(context) },
      update = {
        it.text = text
        TextViewCompat.setTextAppearance(it, R.style.TextAppearance_Light_Body)
        it.setTextColor(it.context.resolveAttributeData(R.attr.fgDefaultNeutral))
        it.setLinkTextColor(it.context.resolveAttributeData(R.attr.fgDefaultEmphasis))
      }
    )
  }
}

@Composable
fun StopDetails(
  properties: StopProperties,
  modifier: Modifier = Modifier
) {
  // The entry list is rebuilt only when properties changes by equality, not on every
  // recomposition.
  val elements = remember(properties) { properties.propertiesByKind.entries.toList() }
  Column(modifier) {
    elements.forEachIndexed { index, (section, items) ->
      Group(section, items)
      // The spacer goes only between groups, so nothing trails the last one.
      if(index != elements.lastIndex) {
        Spacer(modifier = Modifier.height(16.dp))
      }
    }
  }
}
