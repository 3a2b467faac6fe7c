/*
 * Renders a subscribe call-to-action as a CircuitButton with an empty icon slot and a text slot
 * that stacks a centered title above a smaller subtitle, both in white. Callers pass the strings,
 * the click handler and an optional modifier, which goes to the button itself and not to the inner
 * column.
 */
package com.veltavik.components.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.compose.foundation.layout.PaddingValues
import app.theme2.NeutralColors

import com.veltavik.kit.compose.buttons.CircuitButton

import com.veltavik.kit.compose.theme.AppTheme

@Composable
fun PaywallSubscribeButton(
  title: String,
  subtitle: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Each side gets 72dp of horizontal content padding, and the column adds 12dp above and below,
  // which sets the button's inner spacing.
  CircuitButton(
    onClick = onClick,
    modifier = modifier,
    iconContent = {},
    contentPadding = PaddingValues(horizontal = 72.dp),
    textContent = {
    Column(
      modifier = Modifier.padding(vertical = 12.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Text(
        text = title,
        textAlign = TextAlign.Center,
        color = NeutralColors.white,
        style = AppTheme.typography.heading.large
      )
      // The copy keeps the theme's small body style and changes only its line height, to 16sp.
      Text(
        text = subtitle,
        textAlign = TextAlign.Center,
        color = NeutralColors.white,
        style = AppTheme.typography.body.small.copy(lineHeight = 16.sp)
      )
    }
  })

}
