/*
 * On creation it copies the touch event, shrinks the view to 92% over 150 ms, and reports the drag
 * start. It also sets up bouncy spring animations for the view's x and y translation.
 */
package bubble

import android.view.MotionEvent
import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import kotlinx.coroutines.Dispatchers
import com.veltavik.kit.ui.extensions.resetAnimator
import kotlinx.coroutines.CoroutineScope
import app.swipe2.DraggingListener

internal class PressSpringAnimator(
  val view: View,
  event: MotionEvent,
  val pointerId: Int,
  val listener: DraggingListener
) {
  /**
   * Copies are kept because the caller's MotionEvent may be recycled after dispatch.
   */
  val downEvent = MotionEvent.obtain(event)
  var lastEvent: MotionEvent = MotionEvent.obtain(event)
  val scope = CoroutineScope(Dispatchers.Main.immediate)
  var cancelled = false

  val springX = SpringAnimation(view, DynamicAnimation.TRANSLATION_X)
    .setSpring(
      SpringForce().apply {
        // A damping ratio below 1 makes moves overshoot and settle; both axes match.
        stiffness = 1500f
        dampingRatio = 0.5f
      }
    )

  val springY = SpringAnimation(view, DynamicAnimation.TRANSLATION_Y)
    .setSpring(
      SpringForce().apply {
        stiffness = 1500f
        dampingRatio = 0.5f
      }
    )

  init {
    view.resetAnimator()
      .scaleX(0.92f)
      .scaleY(0.92f)
      .setDuration(150)
      .start()
    listener.onDragStart(view)
  }

}
