/*
 * Exposes the window's navigation bar divider color as an Int Property for helpers that get and
 * set window values generically.
 */
package app.window

import android.util.Property
import android.view.Window

class NavigationBarDividerProperty : Property<Window, Int>(Int::class.java, "softInputMode") {
  override fun get(window: Window): Int = @Suppress("DEPRECATION") window.navigationBarDividerColor
  override fun set(window: Window, value: Int) {
    @Suppress("DEPRECATION")
    window.navigationBarDividerColor = value
  }
}
