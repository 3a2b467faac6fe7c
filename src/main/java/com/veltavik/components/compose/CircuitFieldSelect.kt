/*
 * Draws a full-width, outlined card styled like a dropdown field, showing one line of styled text
 * followed by a downward chevron. The caller's onClick is handed to CircuitCard, so tapping
 * anywhere on the card reaches the same callback, and what happens next is up to the caller.
 */
package com.veltavik.components.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.veltavik.kit.compose.base.CircuitCard

import com.eltavo.route_optimiser.R

import com.veltavik.kit.compose.theme.AppTheme

@Composable
fun CircuitFieldSelect(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is chained after the caller's modifier, so the caller's own modifiers are
    // applied first.
    CircuitCard(
        onClick = onClick,
        shape = AppTheme.shapes.card,
        modifier = modifier.fillMaxWidth(),
        border = BorderStroke(
            width = 1.dp,
            color = AppTheme.colors.outlines.default.medium
        )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(16.dp)
        ) {
            // weight(1f) gives the text all width left over after the 24dp icon, keeping the
            // chevron at the right edge; long text is cut to one line with an ellipsis instead of
            // pushing the icon out.
            Text(
                text = text,
                style = AppTheme.typography.body.medium,
                color = AppTheme.colors.field.content.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(1f)
            )
            // A null contentDescription marks the chevron as decorative, so accessibility services
            // announce only the text.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.chevron_down),
                contentDescription = null,
                tint = AppTheme.colors.field.content.secondary,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
