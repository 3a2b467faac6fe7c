package com.veltavik.components.timekeyboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.eltavo.route_optimiser.R

import theme.AppTheme

/**
 * Icon content for the keyboard's confirm key; theme and resources are read at composition, so it
 * must be invoked inside a composable scope.
 */
private val checkIconLambda: @Composable () -> Unit = {
  Box(
    contentAlignment = Alignment.Center
  ) {
    // The content description gives screen readers a label for an otherwise text-free confirm key.
    Icon(
      imageVector = ImageVector.vectorResource(id = R.drawable.check_rounded),
      contentDescription = stringResource(R.string.timePickerKeyboard_confirm),
      modifier = Modifier.size(24.dp),
      tint = AppTheme.current().colors.content.primary
    )
  }
}
