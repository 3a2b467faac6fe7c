/*
 * Supplies the sheet header's close icon as a composable lambda value.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.header

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.veltavik.kit.compose.theme.AppTheme
import com.eltavo.route_optimiser.R

/**
 * The icon is tinted with the theme's neutral icon colour, and accessibility services read the
 * localised close label.
 */
internal val HeaderCloseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.close),
        contentDescription = stringResource(R.string.generic_close),
        tint = AppTheme.colors.icon.neutral.icon
    )
}
