/*
 * Draws a round floating button with a chevron that calls onClick when tapped. The same upward
 * chevron is used for both directions and is flipped according to QuickReturnDirection. The caller
 * decides where it sits through modifier.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.stoplist

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.CircuitShapes
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.eltavo.route_optimiser.R

@Composable
fun FloatingQuickReturn(
    onClick: () -> Unit,
    direction: QuickReturnDirection,
    modifier: Modifier = Modifier
) {
    // The pill shape on a square 48dp box gives a circle. The fill, content and border colours
    // come from the current theme, and elevation 3dp casts the shadow.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = CircuitShapes.pill,
        color = LocalCircuitColors.current.background.neutral.tertiary,
        contentColor = LocalCircuitColors.current.content.neutral.primary,
        border = BorderStroke(1.dp, color = LocalCircuitColors.current.border.neutral.secondary),
        elevation = 3.dp,
    ) {
        Box(Modifier.size(48.dp), contentAlignment = Alignment.Center) {
            Icon(
                // The chevron points up; flip it for the downward direction
                modifier = Modifier.graphicsLayer {
                    // A 180° turn about the horizontal axis mirrors the icon top to bottom, so the
                    // point moves from top to bottom without redrawing it.
                    rotationX = when (direction) {
                        QuickReturnDirection.Up -> 0f
                        QuickReturnDirection.Down -> 180f
                    }
                },
                contentDescription = stringResource(R.string.scroll_to_next_stop),
                painter = painterResource(R.drawable.chevron_up),
            )
        }
    }
}
