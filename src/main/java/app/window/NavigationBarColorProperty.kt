/*
 * Wraps the window's navigation bar color as an Int Property, so generic helpers such as
 * applyWindowProperty can read and set it.
 */
package app.window

import android.util.Property
import android.view.Window

class NavigationBarColorProperty : Property<Window, Int>(Int::class.java, "navigationBarColor") {
  override fun get(window: Window): Int = @Suppress("DEPRECATION") window.navigationBarColor
  override fun set(window: Window, value: Int) {
    @Suppress("DEPRECATION")
    window.navigationBarColor = value
  }
}
