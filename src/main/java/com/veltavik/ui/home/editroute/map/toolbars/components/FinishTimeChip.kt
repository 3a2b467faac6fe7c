/*
 * Shows a small finish-time chip on the map: an end icon, a text label and, when the state is
 * marked late, an accent dot. The animated wrapper takes a nullable state and hands its value to
 * the plain chip, which needs a non-null state. The chip fades and slides in from above as the
 * state appears, and slides back upward as it disappears.
 */
package com.veltavik.ui.home.editroute.map.toolbars.components

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.veltavik.components.animations.AnimatedVisibilityNotNull as AnimatedVisibility
import com.veltavik.kit.compose.base.CircuitSurface
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme

@Composable
fun AnimatedFinishTimeChip(
    chip: FinishTimeChipState?,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(),
) {
    // The offset lambdas receive the content's full height, so -it starts and ends the slide
    // exactly one height above the chip's resting place.
    AnimatedVisibility(
        targetState = chip,
        modifier = modifier,
        enter = fadeIn() + slideInVertically(initialOffsetY = { -it }),
        exit = fadeOut() + slideOutVertically(targetOffsetY = { -it }),
    ) { chip ->
        FinishTimeChip(
            chip = chip,
            modifier = Modifier.padding(values),
        )
    }
}

@Composable
fun FinishTimeChip(
    chip: FinishTimeChipState,
    modifier: Modifier = Modifier
) {
    val surfaceColor = AppTheme.theme.surface.main.tertiary
    val color = AppTheme.theme.content.main.primary
    // The border uses the primary outline in light themes and falls back to the secondary outline
    // otherwise, because takeIf yields null when isLight is false.
    CircuitSurface(
        modifier = modifier,
        shape = AppTheme.shapes.medium,
        color = surfaceColor,
        border = BorderStroke(1.dp, AppTheme.theme.outline.main.primary.takeIf { AppTheme.theme.isLight }
            ?: AppTheme.theme.outline.main.secondary),
        elevation = 4.dp
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has a null content description, so it is treated as decorative and screen
            // readers announce only the label.
            Icon(
                painter = painterResource(R.drawable.ic_end),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = color,
            )
            Text(
                text = chip.label,
                color = color,
                style = AppTheme.typography.body.small,
            )
            // The dot is drawn only for late chips; otherwise the row holds just the icon and
            // label, so the chip is narrower by the 8 dp dot plus one 4 dp gap.
            if (chip.isLate) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(
                            color = AppTheme.theme.content.accent.secondary,
                            shape = AppTheme.shapes.round,
                        )
                )
            }
        }
    }
}
