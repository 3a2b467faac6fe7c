/*
 * Renders the alert bar's inner content for a navigation state. An ETA state shows its text, and
 * an idle state shows an icon beside a centred out-of-order title. Every other state renders
 * nothing, leaving the bar empty.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.NeutralColors
import app.navmap.NavigationState
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalTypography
import com.eltavo.route_optimiser.R

@Composable
internal fun AlertBarContent(scope : AnimatedVisibilityScope, targetState: NavigationState) {

    when (targetState) {

        is NavigationState.EtaState -> {
            // White stays the same in light and dark themes, unlike the idle branch, which uses
            // theme foreground colours.
            Text(text = targetState.text, color = NeutralColors.white, style = LocalTypography.current.body.medium)
        }

        is NavigationState.IdleState -> {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                // Size is applied before padding, so the 32dp box includes the 8dp end gap and the
                // glyph gets 24dp of width beside the text.
                Icon(
                    painter = painterResource(id = R.drawable.make_next),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp).padding(end = 8.dp),
                    tint = LocalCircuitColors.current.foreground.primary.base
                )
                // Shares the icon's tint so both parts of the idle row match.
                Text(
                    modifier = Modifier,
                    text = stringResource(R.string.internal_navigation_navigating_out_of_order_title),
                    color = LocalCircuitColors.current.foreground.primary.base,
                    style = LocalTypography.current.body.medium,
                    textAlign = TextAlign.Center
                )
            }
        }

        else -> {}
    }
}
