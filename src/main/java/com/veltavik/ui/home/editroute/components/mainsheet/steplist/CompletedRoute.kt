/*
 * Renders the card at the end of a completed route's step list. It shows a bold title, the count
 * of done stops with plural wording, and two buttons that call back to copy the stops or to start
 * a new route.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.theme.AppTheme
import routesheet.RouteCompletedInfo

/**
 * The end of a completed route's step list: that it is completed, how many stops were done, and
 * its two ways on, copying its stops ([onCopyStopsClick]) or a new route ([onCreateNewRouteClick]).
 */
@Composable
fun CompletedRoute(
    completedRouteInfo: RouteCompletedInfo,
    onCopyStopsClick: () -> Unit,
    onCreateNewRouteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val background = AppTheme.colors.background.neutral.faint
    // The background draw object is remembered per colour, so it is rebuilt only when the theme
    // colour changes. Padding is applied after drawBehind, so the background also covers the
    // padded area.
    Column(
        modifier.fillMaxWidth().drawBehind(remember(background) { CompletedRouteDrawBehind(background) }).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(stringResource(R.string.stop_sheet_route_completed_card_title), fontWeight = FontWeight.Bold)
        val done = completedRouteInfo.doneCount
        // The count both selects the plural form and fills the format argument. For example, 1
        // gives the singular wording and 5 gives the plural, each showing its number.
        Text(pluralStringResource(R.plurals.count_stops, done, done.toString()), color = AppTheme.colors.content.neutral.normal)
        CircuitButton(text = stringResource(R.string.copy_stops_title), onClick = onCopyStopsClick)
        CircuitButton(text = stringResource(R.string.new_route), onClick = onCreateNewRouteClick)
    }
}
