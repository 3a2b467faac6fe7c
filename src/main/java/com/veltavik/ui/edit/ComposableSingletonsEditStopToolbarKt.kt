/*
 * Defines a reusable composable that draws the help icon, tinted with the theme's primary emphasis
 * icon colour and labelled for accessibility with the help drawer title string.
 */
package com.veltavik.ui.edit

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme

internal val helpIcon: @Composable () -> Unit =
    {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.baseline_help_outline_24),
            contentDescription = stringResource(R.string.help_drawer_title),
            tint = AppTheme.colors.icons.primary.emphasis,
        )
    }
