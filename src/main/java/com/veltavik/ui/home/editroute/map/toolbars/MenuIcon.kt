/*
 * Draws the menu drawable with a localized description so accessibility services can announce it.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.eltavo.route_optimiser.R

/**
 * Menu icon shown in the map toolbar.
 */
@Composable
internal fun MenuIcon() {
    // No tint is passed, so the colour comes from the surrounding content colour.
    Icon(
        painter = painterResource(R.drawable.menu),
        contentDescription = stringResource(R.string.menu)
    )
}
