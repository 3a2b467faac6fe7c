/*
 * Shows an address as a primary line and an optional secondary line, in theme colours and type.
 */
package com.veltavik.ui.delivery.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.veltavik.kit.compose.theme.AppTheme

/** The stop's address on the delivery screen: its first line, and the second under it when set. */
@Composable
fun DeliveryAddress(
  state: String,
  numericId: String,
  modifier: Modifier = Modifier,
) {
  Column(modifier = modifier) {
    Text(text = state, color = AppTheme.colors.content.neutral.primary, style = AppTheme.typography.title.regular)
    // An empty second string drops its Text entirely, so no blank row takes space.
    if (numericId.isNotEmpty()) {
      Text(text = numericId, color = AppTheme.colors.content.neutral.secondary, style = AppTheme.typography.body.regular)
    }
  }
}
