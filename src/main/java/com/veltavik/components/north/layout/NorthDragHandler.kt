/*
 * Drives one touch drag of a view inside a NorthLayout and reports its stages to a
 * BackPressedListener. Construct it on the down event, which shrinks the view and reports the drag
 * start. Call onMove on each move so spring translations follow the finger, and call end last. end
 * either treats the gesture as a click or pins the view to the nearest edges, then springs it from
 * where it was dropped into its new place.
 */
package com.veltavik.components.north.layout

import android.view.MotionEvent
import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.veltavik.components.awaitLayout
import com.veltavik.components.awaitEnd as awaitSpring
import com.veltavik.components.bubble.config.BubbleAlignment as NorthAlignment
import com.veltavik.components.bubble.config.BubblePinnedEdge as NorthPinnedEdge
import com.veltavik.kit.ui.extensions.animator
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.BackPressedListener

internal class NorthDragHandler(
  val view: View,
  event: MotionEvent,
  val touchSize: Int,
  val listener: BackPressedListener
) {
  private var dragging = false

  /**
   * Main.immediate lets the block launched in end run without a re-dispatch when already on the
   * main thread.
   */
  private val scope = CoroutineScope(Dispatchers.Main.immediate)
  /**
   * obtain copies the event, because the framework reuses the MotionEvent objects it delivers.
   */
  private val downEvent = MotionEvent.obtain(event)
  private var lastEvent = MotionEvent.obtain(event)

  private val springX = SpringAnimation(view, DynamicAnimation.TRANSLATION_X)
    .setSpring(SpringForce().setStiffness(1500f).setDampingRatio(0.5f))

  private val springY = SpringAnimation(view, DynamicAnimation.TRANSLATION_Y)
    .setSpring(SpringForce().setStiffness(1500f).setDampingRatio(0.5f))

  init {
    view.animator().scaleX(0.92f).scaleY(0.92f).setDuration(150L).start()
    listener.onDragStarted(view)
  }

  private fun isTap(event: MotionEvent): Boolean {
    // A tap must last under 200 ms and stay under touchSize pixels from the down point on both
    // axes.
    return event.eventTime - downEvent.eventTime < 200L &&
        abs(event.rawX - downEvent.rawX) < touchSize &&
        abs(event.rawY - downEvent.rawY) < touchSize
  }

  fun onMove(event: MotionEvent) {
    // Spring targets are raw offsets from the down point. For example, down at rawX 100 and now
    // 160 gives a translationX target of 60.
    val x = event.rawX - downEvent.rawX
    val y = event.rawY - downEvent.rawY
    springX.animateToFinalPosition(x)
    springY.animateToFinalPosition(y)
    lastEvent = MotionEvent.obtain(event)

    // Once dragging is set it is never cleared. The move that first fails isTap only sets it, so
    // onDragged fires from the next move on.
    if (!dragging && !isTap(event)) {
      dragging = true
    } else if (dragging) {
      listener.onDragged(view, view.x.toInt(), view.y.toInt(), view.width, view.height)
    }
  }

  fun end(event: MotionEvent) {
    view.animator().scaleX(1f).scaleY(1f).setDuration(200L).start()

    // A gesture that never left the tap window becomes a click, and ended and settled fire
    // together with no spring.
    if (!dragging) {
      view.performClick()
      listener.onDragEnded(view)
      listener.onSettled(view)
      return
    }

    val parent = view.parent as NorthLayout
    val parentWidth = parent.width
    val parentHeight = parent.height

    val lp = view.layoutParams as NorthLayout.LayoutParams

    // Pin the view to the closest horizontal and vertical edges of the parent
    val horizontal = when {
      // The horizontal side uses the finger's rawX, while the vertical side uses the view's y. For
      // example, a parent 1080 wide with rawX 700 gives 700 > 540, so TO_END.
      event.rawX > parentWidth / 2 -> NorthPinnedEdge.TO_END
      else -> NorthPinnedEdge.TO_START
    }

    val vertical = when {
      view.y > parentHeight / 2 -> NorthPinnedEdge.TO_END
      else -> NorthPinnedEdge.TO_START
    }

    val startX = view.x
    val startY = view.y

    // The offset is measured from the chosen edge so the view keeps its height. For example,
    // TO_END with parentHeight 2000, y 1500 and height 100 gives 400.
    val verticalOffset = when (vertical) {
      NorthPinnedEdge.TO_START -> view.y
      NorthPinnedEdge.TO_END -> parentHeight - view.y - view.height
    }

    view.layoutParams = NorthLayout.LayoutParams(
      lp.width, lp.height,
      horizontal = NorthAlignment.Pinned(horizontal),
      vertical = NorthAlignment.Pinned(vertical, verticalOffset.toInt()),
      lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin
    )

    // The drag springs are finished before they are switched to softer, less bouncy settle values.
    springX.skipToEnd()
    springY.skipToEnd()
    springX.spring.stiffness = 200f
    springY.spring.stiffness = 200f
    springX.spring.dampingRatio = 0.75f
    springY.spring.dampingRatio = 0.75f

    lastEvent.recycle()
    downEvent.recycle()

    scope.launch {
      // The new layout params apply only after layout, so left and top are read after this.
      view.awaitLayout()

      // Keep the view visually where it was dropped, then spring it into its new pinned place
      view.translationX = startX - view.left
      view.translationY = startY - view.top

      springX.animateToFinalPosition(0f)
      springY.animateToFinalPosition(0f)

      listener.onDragEnded(view)
      // onSettled waits until both springs have come to rest.
      springX.awaitSpring()
      springY.awaitSpring()
      listener.onSettled(view)
    }
  }
}
