/*
 * Renders status messages for in-app navigation: finding directions, rerouting, and an offline
 * notice with a reconnecting hint. The first two only choose a string resource and forward their
 * styling arguments to InternalNavigationLoadingMessage, which lays out text beside a circular
 * progress indicator. The offline message builds its own two-line layout instead, so changes to
 * the shared row do not reach it.
 */
package com.veltavik.ui.home.editroute.map.toolbars.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.veltavik.components.compose.CircuitProgressIndicator

import com.veltavik.kit.compose.theme.AppTheme

import com.eltavo.route_optimiser.R

/**
 * Uses a 16dp default indicator, the same as the rerouting message, so the two look alike when
 * they replace each other.
 */
@Composable
fun InternalNavigationFindingDirectionsMessage(
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.body.medium,
    color: Color = LocalContentColor.current,
    indicatorSize: Dp = 16.dp
) {
    InternalNavigationLoadingMessage(
        text = stringResource(id = R.string.in_app_nav_finding_directions),
        style = style,
        indicatorSize = indicatorSize,
        modifier = modifier,
        color = color
    )
}

@Composable
fun InternalNavigationReroutingMessage(
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.body.medium,
    color: Color = LocalContentColor.current,
    indicatorSize: Dp = 16.dp
) {
    InternalNavigationLoadingMessage(
        text = stringResource(id = R.string.in_app_nav_rerouting),
        style = style,
        indicatorSize = indicatorSize,
        modifier = modifier,
        color = color
    )
}

/**
 * secondaryColor defaults to the resolved color argument, so both lines share one color unless the
 * caller overrides it; the indicator defaults to 12dp, smaller than in the single-row messages.
 */
@Composable
fun InternalNavigationOfflineMessage(
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.body.medium,
    secondaryStyle: TextStyle = AppTheme.typography.body.small,
    color: Color = LocalContentColor.current,
    secondaryColor: Color = color,
    alignment: Alignment.Horizontal = Alignment.Start,
    indicatorSize: Dp = 12.dp
) {
    // The negative 4dp spacing pulls the reconnecting row up into the error text's line spacing,
    // which tightens the two-line block.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(-4.dp),
        horizontalAlignment = alignment
    ) {
        // Wraps to at most two lines before ellipsizing, while the reconnecting line below is cut
        // to one.
        Text(
            text = stringResource(id = R.string.in_app_nav_offline_error),
            color = color,
            style = style,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement =  Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = stringResource(id = R.string.in_app_nav_reconnecting),
                color = secondaryColor,
                style = secondaryStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // Size is applied before padding, so with the 12dp default the ring draws inside 8dp
            // (12 − 2 × 2).
            CircuitProgressIndicator(
                modifier = Modifier
                    .size(indicatorSize)
                    .padding(2.dp),
                color = LocalContentColor.current,
                strokeWidth = 2.dp
            )
        }
    }
}

// Message text followed by a small progress indicator in a single row.
@Composable
fun InternalNavigationLoadingMessage(
    text: String,
    style: TextStyle,
    indicatorSize: Dp,
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current
) {
    // The text and indicator sit 6dp apart and are centred vertically on each other.
    Row(
        modifier = modifier,
        horizontalArrangement =  Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = color,
            style = style
        )

        // The indicator takes the ambient LocalContentColor, so the color argument tints only the
        // text.
        CircuitProgressIndicator(
            modifier = Modifier.size(indicatorSize),
            color = LocalContentColor.current,
            strokeWidth = 2.dp
        )
    }
}
