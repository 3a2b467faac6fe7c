package interop

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import dialogs.DialogCallbacks

/**
 * Stops its parents from intercepting touch events and always consumes them.
 */
internal class NoInterceptView(context: Context) : DialogCallbacks(context) {
  /**
   * Always returning true keeps later events of the gesture coming to this view.
   */
  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Asked on every event, so parents cannot take over the gesture midway.
    parent.requestDisallowInterceptTouchEvent(true)
    super.onTouchEvent(event)
    return true
  }
}
