/*
 * Shows the prompt and the two start buttons for a route with no stops. Each button's action
 * object is built from the feature callback and the list state. The same object handles both
 * enabled and disabled taps, so a tap on a disabled button still reports its feature and status.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.core.entity.AppFeature
import com.veltavik.core.entity.FeatureStatus
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.theme.AppTheme
import routesheet.RouteStepListState

/**
 * The step list of a route without stops: its two ways to begin, adding a stop and copying stops
 * from a past route. Each button reports its feature with the feature's status to [onFeatureClick].
 */
@Composable
fun EmptyRoute(
    state: RouteStepListState,
    onAddStopClick: () -> Unit,
    onCopyStopsClick: () -> Unit,
    onFeatureClick: (AppFeature, FeatureStatus) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered on the callback and the state, so a new state rebuilds both actions with the
    // current statuses.
    val addStop = remember(onFeatureClick, state) { EmptyRouteAddStopAction(onFeatureClick, state) }
    val copyStops = remember(onFeatureClick, state) { EmptyRouteCopyStopsAction(onFeatureClick, state) }
    Column(
        modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.empty_route_title), color = AppTheme.colors.content.neutral.normal)
        // Enabled follows the add-stop status. Because the action is also passed as
        // onDisabledClick, a tap on the disabled button still reaches it.
        CircuitButton(text = stringResource(R.string.add_stop), onClick = addStop, enabled = state.addStopStatus.isEnabled(), onDisabledClick = addStop)
        // Copy stops works the same way, driven by its own status.
        CircuitButton(text = stringResource(R.string.copy_stops_title), onClick = copyStops, enabled = state.copyStopsStatus.isEnabled(), onDisabledClick = copyStops)
    }
}
