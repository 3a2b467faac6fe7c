/*
 * Provides composable lambdas for the package photo viewer: a placeholder, an info row warning
 * about photo cleanup, and a viewer screen built from fixed state with two empty Uris and empty
 * callbacks. Each lambda is a val on an object, so every reference gets the same lambda instance.
 */
package com.veltavik.ui.photo

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme
import androidx.compose.ui.graphics.Color

/**
 * Composable lambdas shared by the package photo viewer screen.
 */
object ComposableSingletonsPackagePhotoViewerFragmentKt {
  /**
   * Calls PhotoViewerPlaceholder with no arguments, so it shows the same content wherever it is
   * used.
   */
  val placeholderLambda: @Composable () -> Unit = {
    PhotoViewerPlaceholder()
  }

  // Info row warning about the package photo cleanup
  val cleanupWarningLambda: @Composable () -> Unit = {
    Row(
      modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
      horizontalArrangement = Arrangement.spacedBy(4.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The null contentDescription marks the icon as decorative, so accessibility services skip
      // it and read only the Text beside it.
      Icon(
        painter = painterResource(R.drawable.info_outline),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = Color(0xFF1A5BD9)
      )
      // Uses the same colour as the icon so the row reads as one unit, while the caption style is
      // read from MaterialTheme at composition time.
      Text(
        text = stringResource(R.string.package_photo_cleanup_warning),
        color = Color(0xFF1A5BD9),
        style = androidx.compose.material.MaterialTheme.typography.caption
      )
    }
  }

  // Viewer screen with two empty photos and no-op callbacks
  val viewerScreenLambda: @Composable () -> Unit = {
    PackagePhotoViewerScreen(
      PhotoViewerState(listOf(Uri.EMPTY, Uri.EMPTY), true, 2),
      {},
      {}
    )
  }
}
