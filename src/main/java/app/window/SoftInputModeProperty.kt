/*
 * Exposes the window's soft input mode as a Property, reading it from the window attributes and
 * writing through setSoftInputMode.
 */
package app.window

import android.util.Property
import android.view.Window

class SoftInputModeProperty : Property<Window, Int>(Int::class.java, "softInputMode") {
  override fun get(window: Window): Int = @Suppress("DEPRECATION") window.attributes.softInputMode
  override fun set(window: Window, value: Int) {
    window.setSoftInputMode(value)
  }
}
