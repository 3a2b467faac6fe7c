package com.veltavik.components.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.eltavo.route_optimiser.R

import com.veltavik.kit.compose.theme.AppTheme

// Clear button icon shown in the duration input field
internal val clearButtonIcon: @Composable () -> Unit = {
  Icon(
    imageVector = ImageVector.vectorResource(id = R.drawable.close),
    contentDescription = stringResource(id = R.string.clear_button_title),
    modifier = Modifier.padding(12.dp).size(24.dp),
    tint = AppTheme.colors.content.primary.muted,
  )
}
