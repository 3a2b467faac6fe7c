/*
 * Provides two composable slot lambdas: a text label drawn from string resources in the app's
 * regular body typography, and a search icon.
 */
package com.veltavik.ui.scanner

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme

val addStopManuallyLambda: @Composable () -> Unit =
  {
    Text(
      text = stringResource(R.string.camera_scan_add_stop_manually),
      style = AppTheme.typography.body.regular,
    )
  }

/**
 * contentDescription is null, so accessibility services treat the icon as decorative.
 */
val searchIconLambda: @Composable () -> Unit =
  {
    Icon(
      painterResource(R.drawable.ic_search_24),
      contentDescription = null
    )
  }
