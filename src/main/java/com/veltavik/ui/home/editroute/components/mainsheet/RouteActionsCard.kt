/*
 * Draws the action bar at the bottom of the route-editing sheet: a divider, then a square-cornered
 * card holding a row of large buttons. Which buttons appear depends only on the subtype of the
 * given action, and each button just forwards its tap to one of the caller's callbacks. The
 * composable keeps no state of its own, so the caller must pass all four callbacks even though at
 * most two of them can be wired up for any one action.
 */
package com.veltavik.ui.home.editroute.components.mainsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonSize
import app.ui.button.ButtonStyle
import app.ui.button.fromResource
import com.veltavik.kit.compose.base.CircuitCard
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.eltavo.route_optimiser.R
import app.editroute.ToolbarAction as RouteAction
import app.theme2.CircuitShapes
import app.ui.context.AddressFormatter

@Composable
fun RouteActionsCard(
    action: RouteAction,
    onOptimizeClick: () -> Unit,
    onLoadVehicleClick: () -> Unit,
    onStartClick: () -> Unit,
    onFinishClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The divider sits above the card, so it separates the bar from the sheet content even when
    // the row below is empty.
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        CircuitDivider()
        CircuitCard(shape = CircuitShapes.sharp) {
            // The 16dp padding is applied outside the navigation-bar inset, so the card background
            // reaches under the system bar while the buttons stay clear of it.
            Row(
                modifier = Modifier.padding(16.dp).navigationBarsPadding(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Any action subtype not matched here falls to the else branch and leaves the row
                // empty, but the divider and padded card are still drawn.
                when (action) {
                    is RouteAction.Optimize -> {
                        // The label is built from the action's own text through AddressFormatter
                        // rather than from a string resource.
                        CircuitLabelButton(
                            onClick = onOptimizeClick,
                            modifier = Modifier.weight(1f),
                            label = AddressFormatter.format(action.text),
                            icon = fromResource(R.drawable.optimize),
                            style = ButtonStyle.Presets.primary(),
                            size = ButtonSize.large
                        )
                    }

                    is RouteAction.Unoptimise -> {
                        // This branch routes the tap to onFinishClick and draws an outlined button
                        // in the theme's safe-emphasis foreground colour.
                        CircuitLabelButton(
                            onClick = onFinishClick,
                            modifier = Modifier.weight(1f),
                            label = stringResource(R.string.finish_route_button_title),
                            icon = fromResource(R.drawable.check),
                            style = ButtonStyle.Presets.outlined(contentColor = LocalCircuitColors.current.foreground.safe.emphasis),
                            size = ButtonSize.large
                        )
                    }

                    is RouteAction.Reoptimise -> {
                        // This button and the one below each take weight 1f, so they split the row
                        // width equally with a 10dp gap between them; neither has an icon.
                        CircuitLabelButton(
                            onClick = onLoadVehicleClick,
                            modifier = Modifier.weight(1f),
                            label = stringResource(R.string.load_vehicle_button_title),
                            style = ButtonStyle.Presets.outlined(contentColor = LocalCircuitColors.current.foreground.content.emphasis),
                            size = ButtonSize.large
                        )
                        // Start uses the primary preset, so it stands out against the outlined
                        // load-vehicle button beside it.
                        CircuitLabelButton(
                            onClick = onStartClick,
                            modifier = Modifier.weight(1f),
                            label = stringResource(R.string.start_route_button_title),
                            style = ButtonStyle.Presets.primary(),
                            size = ButtonSize.large
                        )
                    }

                    else -> Unit
                }
            }
        }
    }
}
