/*
 * Draws a vertical stack of two map toggle buttons, split by a divider, inside a MapActionCard.
 * MapControls passes layerState and onClick from mapTypeToggleModel to the layer button, and
 * mapMode and onModeClick from mapViewToggleModel to the mode button. Clicks go straight to those
 * callbacks, and the visuals follow whatever state comes back in on recomposition. Both buttons
 * are the same 48 dp square with a centred icon. Only the mode button animates, through its tint
 * and, for pins, its icon.
 */
package com.veltavik.ui.home.editroute.map.toolbars.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ca.MapControlCallbacks
import ca.MapControlsState

import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.ui.home.editroute.map.MapLayerState
import com.veltavik.ui.home.editroute.map.MapMode
import com.eltavo.route_optimiser.R

import com.veltavik.kit.compose.theme.AppTheme

@Composable
fun MapControls(
    mapTypeToggleModel: MapControlsState,
    mapViewToggleModel: MapControlCallbacks,
    modifier: Modifier = Modifier
) {

    MapActionCard(
        modifier = modifier
    ) {
        // IntrinsicSize.Min makes the column as wide as its widest child's minimum width, here the
        // 48 dp buttons, so the divider spans the buttons instead of the card's full available
        // width.
        Column(
            modifier = Modifier
                .width(IntrinsicSize.Min),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MapTypeToggle(
                layerState = mapTypeToggleModel.layerState,
                onClick = mapTypeToggleModel.onClick
            )
            // The divider thickness comes from the card's scope.
            CircuitDivider(
                color = if (AppTheme.colors.isDark) AppTheme.colors.line.divider.primary else AppTheme.colors.line.divider.secondary,
                thickness = dividerThickness
            )
            MapModeToggle(
                mode = mapViewToggleModel.mapMode,
                onClick = mapViewToggleModel.onModeClick
            )
        }
    }
}


@Composable
private fun MapTypeToggle(
    layerState: MapLayerState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Clickable comes before size, so the whole 48 dp square takes touches while the icon itself
    // stays 24 dp.
    Box(
        modifier = modifier
            .clickable(onClick = onClick)
            .size(buttonSize),
        contentAlignment = Alignment.Center
    ) {
        // The tint jumps at once between the two theme colours when the layer state changes,
        // unlike the mode button, which animates its tint.
        Icon(
            painter = painterResource(R.drawable.map_satellite),
            contentDescription = stringResource(R.string.map_mode_toggle),
            modifier = Modifier.size(24.dp),
            tint = when (layerState) {
                MapLayerState.Inactive -> {
                    AppTheme.colors.icon.inactive.secondary
                }

                MapLayerState.Active -> {
                    AppTheme.colors.icon.active.primary
                }
            }
        )
    }
}

@Composable
private fun MapModeToggle(
    mode: MapMode,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only isSelected picks the colour; the mode's type decides the icon further down.
    val tintColor = if (mode.isSelected()) {
        AppTheme.colors.icon.active.primary
    } else {
        AppTheme.colors.icon.inactive.secondary
    }

    // Each change of tintColor fades from the current colour to the new one instead of jumping.
    // Reading animatedTint.value inside the icons recomposes them on every animation frame.
    val animatedTint = animateColorAsState(
        targetValue = tintColor,
        label = "Map View Toggle Icon Tint"
    )
    Box(
        modifier = modifier
            .clickable(onClick = onClick)
            .size(buttonSize),
        contentAlignment = Alignment.Center
    ) {
        // PinsHidden and PinsShown share one animated icon, so switching between them plays a
        // transition; the other modes swap to their own drawable directly.
        when (mode) {
            is MapMode.Outline -> {
                Icon(
                    painter = painterResource(R.drawable.map_outline),
                    contentDescription = stringResource(R.string.map_view_toggle),
                    modifier = Modifier.size(24.dp),
                    tint = animatedTint.value
                )
            }

            is MapMode.PinsHidden, is MapMode.PinsShown -> {
                // This icon is drawn at 32 dp, larger than the 24 dp used by every other icon
                // here, but it still fits inside the 48 dp button.
                PinsIcon(
                    pinsShown = mode is MapMode.PinsShown,
                    tint = animatedTint.value,
                    modifier = Modifier.size(32.dp),
                )
            }

            is MapMode.Navigate -> {
                // Navigate also changes shape with selection: the filled drawable when selected,
                // the outline one otherwise, both with the animated tint.
                Icon(
                    painter = painterResource(
                        if (mode.isSelected()) R.drawable.navigate
                        else R.drawable.navigate_outline
                    ),
                    contentDescription = stringResource(R.string.map_view_toggle),
                    modifier = Modifier.size(24.dp),
                    tint = animatedTint.value
                )
            }

            is MapMode.MyLocation -> {
                Icon(
                    painter = painterResource(R.drawable.baseline_my_location_24),
                    contentDescription = stringResource(R.string.map_view_toggle),
                    modifier = Modifier.size(24.dp),
                    tint = animatedTint.value
                )
            }
        }
    }
}

@Composable
private fun PinsIcon(
    pinsShown: Boolean,
    tint: Color,
    modifier: Modifier = Modifier
) {
    // atEnd is the inverse of pinsShown. Hiding pins runs the vector animation forward to its end
    // state, and showing them runs it back to the start; the painter animates whenever atEnd
    // flips.
    Icon(
        painter = rememberAnimatedVectorPainter(
            animatedImageVector = AnimatedImageVector.animatedVectorResource(R.drawable.map_view_pins_anim),
            atEnd = !pinsShown
        ),
        contentDescription = stringResource(R.string.map_view_toggle),
        modifier = modifier,
        tint = tint
    )
}

/**
 * 48 dp matches the common minimum touch-target size, and both toggle buttons use it.
 */
private val buttonSize = 48.dp
