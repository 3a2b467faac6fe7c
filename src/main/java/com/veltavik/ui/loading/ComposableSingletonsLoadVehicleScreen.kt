/*
 * Holds two shared composable lambdas reused as stored instances: one that draws nothing and one
 * that draws a back arrow.
 */
package com.veltavik.ui.loading

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.eltavo.route_optimiser.R

internal object ComposableSingletonsLoadVehicleScreen {
    val `lambda-1`: @Composable () -> Unit = {}

    /**
     * The localized back string serves as the icon's accessibility label.
     */
    val `lambda-2`: @Composable () -> Unit =
        {
            Icon(Icons.Default.ArrowBack, contentDescription = stringResource(id = R.string.back))
        }
}
