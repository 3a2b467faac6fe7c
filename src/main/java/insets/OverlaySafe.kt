/*
 * Switches the window that hosts this view between edge-to-edge drawing and content that fits
 * inside the system bars.
 */
package insets

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.core.view.WindowCompat

/**
 * With [edgeToEdge] the window of this view draws behind the status and navigation bars, and the
 * screen pads its own content by the bars' insets (statusBarsPadding and the like); without it the
 * window keeps its content inside the bars.
 */
fun View.makeOverlaySafe(edgeToEdge: Boolean) {
  var context: Context? = context
  // Unwraps context wrappers, such as a themed one, until it reaches the Activity.
  while (context is ContextWrapper && context !is Activity) context = context.baseContext
  // A view with no activity behind it leaves every window unchanged.
  val window = (context as? Activity)?.window ?: return
  WindowCompat.setDecorFitsSystemWindows(window, !edgeToEdge)
}
