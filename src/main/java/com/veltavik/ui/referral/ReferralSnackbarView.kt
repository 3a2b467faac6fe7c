package com.veltavik.ui.referral

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.veltavik.kit.compose.theme.CircuitTheme
import snackbar.SnackbarContentCallback

class ReferralSnackbarView(context: Context) : AbstractComposeView(context, null, 0),
  SnackbarContentCallback {
  /**
   * Both callbacks must be set before the view is composed; reading either one unset throws.
   */
  lateinit var onClick: () -> Unit
  lateinit var onClose: () -> Unit

  @Composable
  override fun Content() {
    CircuitTheme {
      ReferralSnackbarContent(
        onClick = onClick,
        onClose = onClose
      )
    }
  }

  /**
   * Show and hide events need no handling here; the composable owns all visible behaviour.
   */
  override fun onHidden() {
    // Intentionally empty
  }

  override fun onShown() {
    // Intentionally empty
  }
}
