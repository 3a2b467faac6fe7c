/*
 * Lets a view set its activity window's status or navigation bar color while attached, saving the
 * earlier window value in a view tag and putting it back on detach.
 */
package app.window

import android.app.Activity
import android.util.Property
import android.view.View
import android.view.Window
import androidx.annotation.ColorInt
import com.eltavo.route_optimiser.R

fun View.setNavigationBarColor(@ColorInt color: Int) {
  applyWindowProperty(
    R.id.navigation_bar_holder,
    NavigationBarColorProperty(),
    color
  )
}

fun View.setStatusBarColor(@ColorInt color: Int) {
  applyWindowProperty(
    R.id.status_bar_holder,
    StatusBarColorProperty(),
    color
  )
}

// Remembers the window's original value in the view's tag and restores it when the view is detached
fun <T : View, K> T.applyWindowProperty(
  tag: Int,
  windowProperty: Property<Window, K>,
  value: K,
) {
  val activity = context as Activity
  // Only the first call stores the window value, so a repeat call doesn't save an already changed
  // color.
  setTag(tag, getTag(tag) as? Int ?: windowProperty.get(activity.window))
  if (isAttachedToWindow) {
    windowProperty.set(activity.window, value)
  }

  addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
      windowProperty.set(activity.window, value)
    }

    override fun onViewDetachedFromWindow(v: View) {
      v.removeOnAttachStateChangeListener(this)
      // Restores only if nobody has changed the value since, so a later view's color is not
      // undone.
      if (windowProperty.get(activity.window) == value) {
        windowProperty.set(activity.window, getTag(tag) as? K ?: return)
      }
    }
  })
}
