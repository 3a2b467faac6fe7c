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

import button.ButtonPadding

import com.veltavik.kit.compose.buttons.CircuitButton

import com.veltavik.kit.compose.theme.AppTheme
import app.theme2.CircuitColors

@Composable
fun PaywallSubscribeButton(
  title: String,
  subtitle: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  CircuitButton(
    onClick = onClick,
    modifier = modifier,
    padding = ButtonPadding(72.dp)
  ) {
    // Both texts are centred as a stack inside the button; vertical padding of 12.dp gives the
    // taller two-line content room beyond the button's own padding.
    Column(
      modifier = Modifier.padding(vertical = 12.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Text(
        text = title,
        textAlign = TextAlign.Center,
        color = CircuitColors.onPrimary,
        style = AppTheme.typography.heading.primary
      )
      // Fixed 16.sp line height keeps a subtitle that wraps to two lines tight under the title,
      // whatever the theme style's own line height is.
      Text(
        text = subtitle,
        textAlign = TextAlign.Center,
        color = CircuitColors.onPrimary,
        style = AppTheme.typography.body.secondary.copy(lineHeight = 16.sp)
      )
    }
  }

}
