/*
 * Holds two composable lambdas for the package details UI, kept as top-level values so every use
 * shares one instance. The help icon uses the theme's secondary text tint and carries the
 * identification title as its description.
 */
package com.veltavik.ui.dialogs.packagedetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.theme.AppTheme

internal val packageHelpIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(id = com.eltavo.route_optimiser.R.drawable.baseline_help_outline_24),
        contentDescription = stringResource(com.eltavo.route_optimiser.R.string.package_identification_title),
        tint = AppTheme.colors.textSecondary
    )
}

/**
 * Fixed at 16dp with no content description, so accessibility services skip it as decoration.
 */
internal val packageIdChipIcon: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = com.eltavo.route_optimiser.R.drawable.chip_id),
        contentDescription = null,
        modifier = Modifier.size(16.dp)
    )
}
