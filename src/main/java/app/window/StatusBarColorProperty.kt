/*
 * Wraps the window's status bar color as an Int Property, letting generic helpers like
 * applyWindowProperty read and change it.
 */
package app.window

import android.util.Property
import android.view.Window

class StatusBarColorProperty : Property<Window, Int>(Int::class.java, "statusBarColor") {
  override fun get(window: Window): Int = @Suppress("DEPRECATION") window.statusBarColor
  override fun set(window: Window, value: Int) {
    @Suppress("DEPRECATION")
    window.statusBarColor = value
  }
}
