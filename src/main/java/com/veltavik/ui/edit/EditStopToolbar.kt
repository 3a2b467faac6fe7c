/*
 * Draws the edit-stop header bar in one Box, with each child placed by its own alignment. A help
 * icon button sits at the start, the title is centred and a done text button sits at the end. The
 * bar holds no state and passes taps straight to onHelpClick and onDoneClick.
 */
package com.veltavik.ui.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.HelpOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltavik.components.compose.CircuitIconButton
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme
import app.theme2.CircuitShapes

@Composable
fun EditStopToolbar(
    onHelpClick: () -> Unit,
    onDoneClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // heightIn sets only a 56dp minimum, so the bar can grow taller. Only the top corners are
    // rounded, at 16dp.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .background(
                color = AppTheme.colors.toolbarBackground,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The arguments are positional: onHelpClick first, then the modifier that centres the
        // button vertically on the start edge.
        CircuitIconButton(
            onHelpClick,
            Modifier.align(Alignment.CenterStart),
        ) {
            Icon(imageVector = Icons.AutoMirrored.Rounded.HelpOutline, contentDescription = null)
        }
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(id = R.string.edit_stop_title),
            style = AppTheme.typography.title.medium,
            color = AppTheme.colors.textPrimary
        )
        // Modifier order matters here. The 16dp end padding lies outside the pill clip and the
        // click area. The inner 4dp by 8dp padding widens the tappable pill around the text.
        Text(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp)
                .clip(CircuitShapes.pill)
                .clickable { onDoneClick() }
                .padding(horizontal = 4.dp, vertical = 8.dp),
            text = stringResource(id = R.string.editor_finished),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.button
        )
    }
}
