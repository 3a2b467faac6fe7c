package com.veltavik.ui.referral

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.veltavik.kit.compose.base.CircuitSurface

@Composable
fun ReferralSnackbarContent(
  onDismiss: () -> Unit,
  onAction: () -> Unit,
) {
  // Fixed blue background with white content, whatever the current theme.
  CircuitSurface(
    color = Color(0xFF1A5BD9),
    contentColor = Color.White,
  ) {
    ReferralSnackbarContentBody(
      onDismiss = onDismiss,
      onAction = onAction,
    )
  }
}
