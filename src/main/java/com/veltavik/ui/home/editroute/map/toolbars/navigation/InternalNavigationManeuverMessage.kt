/*
 * Draws one navigation guidance row: a maneuver icon with its distance label beneath it, next to
 * the instruction text. InternalNavigationGuidanceMessage lays out the row and hands the maneuver
 * and formatted distance unchanged to ManeuverIcon, which builds the icon column.
 */
package com.veltavik.ui.home.editroute.map.toolbars.navigation

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.veltavik.components.animations.AnimatedVisibility
import com.veltavik.components.compose.AutoResizeText
import com.veltavik.kit.compose.theme.AppTheme
import u9.Maneuver

/**
 * The caller's modifier is applied only to the outer row, while the text gets its own fresh
 * modifier.
 */
@Composable
internal fun InternalNavigationGuidanceMessage(
    icon: Maneuver,
    formattedDistance: String,
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ManeuverIcon(formattedDistance, icon)
        // The 8dp start padding adds to the row's 8dp spacing, so the text sits 16dp from the icon
        // column.
        AutoResizeText(
            text = text,
            fontSize = 13.sp,
            modifier = Modifier.padding(start = 8.dp),
            maxLines = 2,
            maxFontSize = 32.sp,
            style = AppTheme.current.typography.body,
        )
    }
}

@Composable
internal fun ManeuverIcon(
    formattedDistance: String,
    maneuver: Maneuver,
    modifier: Modifier = Modifier,
) {
    // animateContentSize makes size changes of the column, such as the distance label appearing or
    // disappearing, animate instead of jumping.
    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Color.Unspecified keeps the drawable's own colours, so only tinted maneuvers take the
        // surrounding content colour.
        val tint = if (maneuver.tinted) LocalContentColor.current else Color.Unspecified
        // Because contentDescription is null, accessibility services treat the icon as decorative.
        Icon(
            painterResource(maneuver.iconRes),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = tint,
        )
        AnimatedVisibility(formattedDistance) { distance ->
            Text(
                text = distance,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
