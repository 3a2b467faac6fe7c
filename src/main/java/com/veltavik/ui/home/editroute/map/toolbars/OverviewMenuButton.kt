package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.runtime.Composable
import com.veltavik.components.compose.CircuitIconButton

/**
 * Icon button showing the menu icon, so only onClick changes per call.
 */
private fun overviewMenuButton(
  onClick: () -> Unit,
): @Composable () -> Unit = {
  CircuitIconButton(
    onClick = onClick,
    content = { MenuIcon() },
  )
}
