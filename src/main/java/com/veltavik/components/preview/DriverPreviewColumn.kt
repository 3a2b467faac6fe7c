/*
 * Wraps preview content in CircuitTheme and a Column with a background colour, padding and
 * vertical spacing, aligned to the start; the defaults give 8dp gaps and 16dp padding.
 */
package com.veltavik.components.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.veltavik.kit.compose.theme.CircuitTheme

import com.veltavik.kit.compose.theme.AppTheme

@Composable
fun DriverPreviewColumn(
  modifier: Modifier = Modifier,
  verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(8.dp),
  contentPadding: PaddingValues = PaddingValues(16.dp),
  backgroundColor: @Composable () -> Color = { AppTheme.colors.background.primary.base },
  content: @Composable () -> Unit,
) {
  // The backgroundColor lambda is called inside this block, so any theme lookups in it run within
  // CircuitTheme.
  CircuitTheme {
    // Background comes before padding, so the colour also fills the padded margin.
    Column(
      modifier = modifier
        .background(backgroundColor())
        .padding(contentPadding),
      verticalArrangement = verticalArrangement,
      horizontalAlignment = Alignment.Start,
    ) {
      content()
    }
  }
}
