/*
 * Lays out the break sheet's Done and Skip buttons side by side at equal widths and passes each
 * tap to its callback. The row's alpha is read from the progress lambda inside a graphics layer,
 * so a changing progress only redraws the row and does not recompose it.
 */
package com.veltavik.ui.home.editroute.components.detailsheet.breaks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.buttons.CircuitButtonColors
import com.veltavik.kit.compose.theme.AppTheme

/**
 * The header's actions for a break ahead: take it (Done) or skip it. They fade in with the header's
 * expansion, [totalExpandProgress].
 */
@Composable
internal fun BreakDetailSheetActions(
    totalExpandProgress: () -> Float,
    onDoneClick: () -> Unit,
    onSkippedClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // At progress 0 the row is fully transparent, and at 0.5 it is half visible.
    Row(
        modifier = modifier.graphicsLayer { alpha = totalExpandProgress() },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        CircuitButton(
            text = stringResource(R.string.done),
            onClick = onDoneClick,
            modifier = Modifier.weight(1f),
        )
        // Skip takes the neutral tertiary background and primary content colours, so it looks
        // different from Done.
        CircuitButton(
            text = stringResource(R.string.skip),
            onClick = onSkippedClick,
            modifier = Modifier.weight(1f),
            colors = CircuitButtonColors.colors(
                backgroundColor = AppTheme.colors.background.neutral.tertiary,
                contentColor = AppTheme.colors.content.neutral.primary,
            ),
        )
    }
}
