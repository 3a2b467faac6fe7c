/*
 * Compose-backed content view for the referral snackbar. It renders ReferralSnackbarContent inside
 * CircuitTheme, with close taps going to onClose and text taps going to onClick.
 */
package com.veltavik.ui.referral

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.veltavik.kit.compose.theme.CircuitTheme
import com.google.android.material.snackbar.ContentViewCallback

class ReferralSnackbarView(context: Context) : AbstractComposeView(context, null, 0),
  ContentViewCallback {
  /**
   * Both callbacks are lateinit, so they must be assigned before the first composition or reading
   * them throws.
   */
  lateinit var onClick: () -> Unit
  lateinit var onClose: () -> Unit

  @Composable
  override fun Content() {
    CircuitTheme {
      ReferralSnackbarContent(
        onDismiss = onClose,
        onAction = onClick,
      )
    }
  }

  /**
   * Left empty, so the content view runs no animation of its own.
   */
  override fun animateContentOut(delay: Int, duration: Int) {
    // Intentionally empty
  }

  override fun animateContentIn(delay: Int, duration: Int) {
    // Intentionally empty
  }
}
