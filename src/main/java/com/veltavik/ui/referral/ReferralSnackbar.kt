package com.veltavik.ui.referral

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.veltavik.kit.compose.base.CircuitSurface
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R

class ReferralSnackbar(
  parent: ViewGroup,
  content: ReferralSnackbarView
) : BaseTransientBottomBar<ReferralSnackbar>(parent.context, parent, content, content) {

  init {
    // Clears the default snackbar background so only the composable content is drawn.
    view.setBackgroundColor(Color.Transparent.toArgb())
  }

  companion object {
    fun show(
      parentView: View,
      onClick: () -> Unit,
      onClose: () -> Unit,
    ) {
      // Walk up the hierarchy to the nearest CoordinatorLayout or FrameLayout to host the snackbar
      var current: View = parentView
      // The search stops at the first CoordinatorLayout or FrameLayout; if the root is reached
      // without one, show throws instead of showing.
      while (current !is CoordinatorLayout && current !is FrameLayout) {
        current = current.parent as? View ?: error("No parent view found")
      }
      // Content is passed as both the view and the content callback, so the base class reaches
      // onShown and onHidden through it.
      val parent = current as ViewGroup

      // Create the custom snackbar content view
      val content = ReferralSnackbarView(parent.context)

      // Create the snackbar instance
      val snackbar = ReferralSnackbar(parent, content)

      // Hook up the composable button callback
      content.onClick = {
        // Since we're manually handling the view, we're reponsible for doing the dismissal
        // of the view. Failure to do so will mean the view is stuck on the screen.
        snackbar.dismiss()
        onClick()
      }
      // Both callbacks dismiss first, because with an indefinite duration nothing else removes the
      // snackbar.
      content.onClose = {
        // Since we're manually handling the view, we're reponsible for doing the dismissal
        // of the view. Failure to do so will mean the view is stuck on the screen.
        snackbar.dismiss()
        onClose()
      }

      // Don't automatically dismiss the snackbar
      snackbar.duration = BaseTransientBottomBar.LENGTH_INDEFINITE

      // Show the snackbar
      snackbar.show()
    }
  }
}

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

/**
 * The popup's row: tapping the text opens the referral screen (onAction), the close icon dismisses
 * it (onDismiss).
 */
@Composable
fun ReferralSnackbarContentBody(
  onDismiss: () -> Unit,
  onAction: () -> Unit,
) {
  Row(
    modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Column(modifier = Modifier.weight(1f).clickable(onClick = onAction).padding(vertical = 12.dp)) {
      Text(stringResource(R.string.referral_free_month_title), fontWeight = FontWeight.Bold)
      Text(stringResource(R.string.referral_month_free_description))
    }
    IconButton(onClick = onDismiss) {
      Icon(Icons.Default.Close, contentDescription = null)
    }
  }
}
