/*
 * Defines composable lambdas as top-level values, so each one is created once and reused rather
 * than rebuilt on every recomposition. The last value reuses the sample start-time field as the
 * content of a preview column.
 */
package com.veltavik.ui.setup.breaks

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltavik.components.preview.DriverPreviewColumn
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme

/**
 * Emits nothing when invoked, so it can fill a required content slot without rendering anything.
 */
val `lambda-1`: @Composable () -> Unit = {}

// Back arrow icon
val `lambda-2`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_left),
        contentDescription = stringResource(R.string.back),
        tint = AppTheme.colors.content.primary.icon
    )
}

// Sample start time field with a no-op click handler
val lambda_3: @Composable () -> Unit = {
    TimeField(text = "10:00 AM", label = "Start", onClick = {})
}

/**
 * Passes lambda_3 as the column's content and gives the column a 16 dp padding modifier.
 */
val `lambda-4`: @Composable () -> Unit = {
    DriverPreviewColumn(modifier = Modifier.padding(16.dp), content = lambda_3)
}
