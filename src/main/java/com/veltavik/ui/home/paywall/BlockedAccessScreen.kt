/*
 * Renders a paywall panel from a PaywallState: a centered title and subtitle resolved through
 * stringResource, a full-width primary CircuitButton that calls onPurchase, and a footer line. The
 * composable keeps no state of its own; it reads the state's fields and forwards button taps to
 * the caller.
 */
package com.veltavik.ui.home.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.veltavik.kit.compose.buttons.ButtonDefaults
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.theme.CircuitTheme
import com.veltavik.kit.compose.utils.stringResource

@Composable
fun BlockedAccessScreen(state: PaywallState, onPurchase: () -> Unit) {
  // Every child fills the full width and centers its own text, so the Start alignment has no
  // visible effect; the 24dp padding insets all content.
  Column(
    Modifier
      .fillMaxWidth()
      .padding(24.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    val title = stringResource(state.title)
    Text(
      text = title,
      modifier = Modifier.fillMaxWidth(),
      color = CircuitTheme.colors.neutral.content.primary,
      textAlign = TextAlign.Center,
      style = CircuitTheme.type.heading.title2Emphasis
    )
    // Spacers give 6dp between title and subtitle, 16dp before the button and 8dp before the
    // footer.
    Spacer(Modifier.height(6.dp))

    val subtitle = stringResource(state.subtitle)
    Text(
      text = subtitle,
      modifier = Modifier.fillMaxWidth(),
      color = CircuitTheme.colors.neutral.content.secondary,
      textAlign = TextAlign.Center,
      style = CircuitTheme.type.body.body1,
    )

    Spacer(Modifier.height(16.dp))

    val action = state.action
    CircuitButton(
      onPurchase,
      Modifier.fillMaxWidth(),
      action,
      style = ButtonDefaults.primary(),
    )

    Spacer(Modifier.height(8.dp))
    // The footer goes to Text without stringResource, so state.footer must already be
    // display-ready text.
    Text(
      text = state.footer,
      modifier = Modifier.fillMaxWidth(),
      color = CircuitTheme.colors.neutral.content.secondary,
      textAlign = TextAlign.Center,
      style = CircuitTheme.type.body.body1,
    )
  }
}
