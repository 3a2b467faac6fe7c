/*
 * Supplies the header search icon, taken from the Material icons set rather than from an app
 * drawable.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.header

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltavik.kit.compose.theme.AppTheme
import com.eltavo.route_optimiser.R

/**
 * Its content description reuses the add-or-find-stop placeholder text, so screen readers announce
 * the icon with that same wording.
 */
internal val HeaderSearchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = stringResource(R.string.add_or_find_stop_placeholder),
        tint = AppTheme.colors.icon.neutral.icon
    )
}
