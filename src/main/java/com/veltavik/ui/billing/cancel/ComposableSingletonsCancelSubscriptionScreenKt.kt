package com.veltavik.ui.billing.cancel

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme

/**
 * Empty content slot that ignores the given modifier.
 */
val emptyModifierContent: @Composable (Modifier) -> Unit = {}

/**
 * Second empty content slot that ignores the given modifier.
 */
val otherEmptyModifierContent: @Composable (Modifier) -> Unit = {}

/**
 * Close icon tinted with the theme colour.
 */
val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.close),
        contentDescription = stringResource(R.string.generic_close),
        tint = AppTheme.colors.textPrimary
    )
}
