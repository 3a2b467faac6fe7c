/*
 * Sets the stable fullscreen flags on the view and, when asked, the flag that lays the view out
 * behind the navigation bar.
 */
package app.insets

import android.view.View
import com.veltavik.kit.ui.extensions.addSystemUiFlags
import com.veltavik.kit.ui.extensions.applyStableFullscreenFlags

/**
 * Lays the view out under the status bar, and under the navigation bar too when
 * [fillBottomInset] is set.
 */
fun View.fillSystemWindows(fillBottomInset: Boolean = false) {
  applyStableFullscreenFlags()
  if (fillBottomInset) {
    addSystemUiFlags(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
  }
}
