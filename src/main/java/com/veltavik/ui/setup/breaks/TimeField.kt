/*
 * Draws a break setup time as a tappable two-line column, with the label in the smaller secondary
 * style over the value in the primary style.
 */
package com.veltavik.ui.setup.breaks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.theme.AppTheme

/** A break setup time: its [label] over the time [text]; a click picks another time. */
@Composable
fun TimeField(
    text: String,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click sits before the padding, so the padded area is also part of the tap target.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
    ) {
        Text(text = label, style = AppTheme.typography.body.small, color = AppTheme.colors.content.neutral.secondary)
        Text(text = text, style = AppTheme.typography.body.medium, color = AppTheme.colors.content.neutral.primary)
    }
}
