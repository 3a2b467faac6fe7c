/*
 * Draws a picker screen with a header row holding a title and close button, then a divider, then
 * one row per option with its own divider below it. Localized titles and descriptions are resolved
 * to plain Strings before they reach OptionsPickerHeader or PickerOption. Clicks are not handled
 * here but go to the caller's onCloseClick or each option's onSelect lambda.
 */
package com.veltavik.components.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.veltavik.kit.compose.base.CircuitDivider

import com.veltavik.kit.compose.theme.AppTheme

import app.ui.context.resolveString as resolve

import app.text.TextResource as LocalizedText

/**
 * A simple reusable options picker screen.
 */
@Composable
fun OptionsPickerScreen(
  title: LocalizedText,
  onCloseClick: () -> Unit,
  options: List<OptionsPickerItem>,
  modifier: Modifier = Modifier,
) {
  // systemBarsPadding insets the whole picker, header included, so it stays clear of the status
  // and navigation bars.
  Column(
    modifier = modifier.systemBarsPadding(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    OptionsPickerHeader(title = title.resolve(), onCloseClick = onCloseClick)
    CircuitDivider()
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // Every option, the last included, gets a divider below it, so an empty list shows only the
      // header and its divider.
      options.forEach { option ->
        PickerOption(
          title = option.title.resolve(),
          subtitle = option.description.resolve(),
          onClick = option.onSelect,
          iconRes = option.icon,
        )
        CircuitDivider()
      }
    }
  }
}

@Composable fun OptionsPickerHeader(
  title: String,
  onCloseClick: () -> Unit,
  modifier: Modifier = Modifier,
  painter: Painter? = null,
  onNavigationClick: () -> Unit = {},
) {
  Row(
    modifier = modifier
      .fillMaxWidth()
      .heightIn(60.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The leading slot is 56dp either way: 16dp padding on both sides of a 24dp icon gives 16 + 24
    // + 16 = 56, which the spacer matches so the title starts at the same place with or without a
    // painter.
    if (painter != null) {
      // onNavigationClick defaults to a no-op, so passing only a painter gives an icon that does
      // nothing when tapped.
      IconButton(onClick = onNavigationClick) {
        Icon(
          painter = painter,
          tint = AppTheme.colors.content.neutral.secondary,
          contentDescription = null,
          modifier = Modifier
            .padding(16.dp)
            .size(24.dp)
        )
      }
    } else {
      Spacer(modifier = Modifier.size(56.dp))
    }
    // With fill = false the weight lets the title shrink to leave room for the close button but
    // never widen past its text, so TextAlign.Center centres lines only within that width.
    Text(
      modifier = Modifier.weight(1f, fill = false),
      text = title,
      style = AppTheme.typography.heading.medium,
      color = AppTheme.colors.content.neutral.primary,
      textAlign = TextAlign.Center,
    )
    IconButton(onClick = onCloseClick) {
      Icon(
        painter = rememberVectorPainter(Icons.Filled.Clear),
        tint = AppTheme.colors.content.neutral.primary,
        contentDescription = null,
        modifier = Modifier
          .padding(16.dp)
          .size(24.dp)
      )
    }
  }
}
