/*
 * Supplies the vertical variant of the header menu icon as a composable lambda value.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.header

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.veltavik.kit.compose.theme.AppTheme
import com.eltavo.route_optimiser.R

/**
 * It shares the menu description and neutral tint with the horizontal icon; only the drawable
 * differs.
 */
internal val HeaderMenuVerticalIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.menu_vertical),
        contentDescription = stringResource(R.string.menu),
        tint = AppTheme.colors.icon.neutral.icon
    )
}
