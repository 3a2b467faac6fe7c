/*
 * Supplies the header's menu icon as a composable lambda value, drawn from a drawable resource.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.header

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.veltavik.kit.compose.theme.AppTheme
import com.eltavo.route_optimiser.R

/**
 * It uses the same menu content description as the vertical variant, so screen readers announce
 * both icons identically.
 */
internal val HeaderMenuIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.menu),
        contentDescription = stringResource(R.string.menu),
        tint = AppTheme.colors.icon.neutral.icon
    )
}
