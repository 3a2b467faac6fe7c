/*
 * Shows the route sheet's bottom action area: a divider, then a rounded card holding a row of
 * large buttons. The route action passed in decides which buttons appear. Each button only
 * forwards its click to the matching callback, so the caller holds all state and decides what
 * happens next.
 */
package com.veltavik.ui.home.navigate.components.mainsheet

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
import com.veltavik.kit.compose.base.CircuitCard
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.eltavo.route_optimiser.R
import com.veltavik.ui.home.navigate.PrimaryAction as RouteAction
import app.theme2.CircuitShapes as ShapeTokens
import com.veltavik.kit.compose.buttons.CircuitButtonColors as ButtonColors
import app.ui.button.ButtonSize
import app.ui.button.fromResource as iconResource
import app.ui.context.resolveString

/**
 * Holds no state of its own. When `action` changes, it recomposes and swaps the button set.
 * Callbacks that do not fit the current action are accepted but never called.
 */
@Composable
fun RouteActionsCard(
    action: RouteAction,
    onOptimizeClick: () -> Unit,
    onLoadVehicleClick: () -> Unit,
    onStartClick: () -> Unit,
    onFinishClick: () -> Unit,
    modifier: Modifier = Modifier
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = modifier
) {
    CircuitDivider()
    CircuitCard(
        shape = ShapeTokens.large,
    ) {
        // Each button takes weight 1f, so a single button fills the row and two buttons split it
        // evenly around the 10dp gap. `navigationBarsPadding` keeps the buttons clear of the
        // system navigation bar.
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(16.dp).navigationBarsPadding()
        ) {
            // Optimize is matched by type because its label comes from its own title. Start and
            // Finish are compared by equality. Any other action falls to the empty branch, which
            // leaves the card and its padding showing with no buttons.
            when (action) {
                is RouteAction.Optimize -> {
                    CircuitButton(
                        text = action.title.resolveString(),
                        icon = iconResource(R.drawable.optimize),
                        size = ButtonSize.large,
                        colors = ButtonColors.primary(),
                        onClick = onOptimizeClick,
                        modifier = Modifier.weight(1f)
                    )
                }
                // Starting offers two choices side by side: loading the vehicle, tinted with the
                // theme's warning primary colour, and starting the route in the primary style.
                RouteAction.Start -> {
                    CircuitButton(
                        text = stringResource(R.string.load_vehicle_button_title),
                        size = ButtonSize.large,
                        colors = ButtonColors.create(backgroundColor = LocalCircuitColors.current.signal.warning.primary),
                        onClick = onLoadVehicleClick,
                        modifier = Modifier.weight(1f)
                    )
                    CircuitButton(
                        text = stringResource(R.string.start_route_button_title),
                        size = ButtonSize.large,
                        colors = ButtonColors.primary(),
                        onClick = onStartClick,
                        modifier = Modifier.weight(1f)
                    )
                }
                // Finishing shows one full-width button with a check icon in the theme's secondary
                // success colour.
                RouteAction.Finish -> {
                    CircuitButton(
                        icon = iconResource(R.drawable.check),
                        text = stringResource(R.string.finish_route_button_title),
                        size = ButtonSize.large,
                        colors = ButtonColors.create(backgroundColor = LocalCircuitColors.current.signal.success.secondary),
                        onClick = onFinishClick,
                        modifier = Modifier.weight(1f)
                    )
                }
                else -> {}
            }
        }
    }
}
