/*
 * Renders the access-instructions area inside animated content: with no usable text it shows
 * Button, otherwise Instruction with a chevron at its right edge. Both branches get the same
 * enabled flag and click and long-click handlers.
 */
package com.veltavik.ui.edit

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme

@Composable
internal fun AnimatedContentScope.EditStopAccessInstructionsContent(
    text: String?,
    enabled: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // Null, empty and whitespace-only text all count as missing, so blank input shows the button.
    if (text.isNullOrBlank()) {
        Button(enabled, onClick, onLongClick)
    } else {
        Box(
            Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            Instruction(text, enabled, onClick, onLongClick)

            // The chevron is decorative and is drawn over Instruction at the vertical centre of
            // the end edge, inset 8 dp.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(24.dp)
                    .align(Alignment.CenterEnd),
                tint = AppTheme.colors.icons.primary,
            )
        }
    }
}
