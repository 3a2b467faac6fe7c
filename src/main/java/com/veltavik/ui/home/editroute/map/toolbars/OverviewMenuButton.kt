package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.runtime.Composable
import com.veltavik.components.compose.CircuitIconButton

/**
 * Icon button whose content is a shared singleton lambda, so only onClick changes per call.
 */
private fun overviewMenuButton(
  onClick: () -> Unit,
): @Composable () -> Unit = {
  CircuitIconButton(
    onClick = onClick,
    content = ComposableSingletons.menuIconLambda,
  )
}
