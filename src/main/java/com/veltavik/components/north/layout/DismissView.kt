/*
 * A dismiss target pinned to the bottom of a NorthLayout, with a circle that shows, hides and
 * grows while hovered, plus a test for whether a dragged rectangle overlaps that circle. setState
 * runs a visibility animation and a circle scale animation together and records the new state.
 * hitTest only reports hits once the view is fully opaque.
 */
package com.veltavik.components.north.layout

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import com.veltavik.components.R
import com.veltavik.components.animateVisibility
import com.veltavik.components.bubble.config.BubbleAlignment as NorthAlignment
import com.veltavik.components.bubble.config.BubblePinnedEdge as NorthPinnedEdge
import com.veltavik.kit.extensions.dp
import com.veltavik.kit.ui.extensions.animator

class DismissView(
  context: Context
) : LinearLayout(context) {
  private val circle: ImageView = LayoutInflater.from(context).inflate(
    R.layout.north_screens_dismiss,
    this,
    true
  ).findViewById(R.id.circle)
  private var state = State.NOT_VISIBLE
  private val hitRect = Rect()

  init {
    layoutParams = NorthLayout.LayoutParams(
      width = ViewGroup.LayoutParams.MATCH_PARENT,
      height = ViewGroup.LayoutParams.WRAP_CONTENT,
      vertical = NorthAlignment.Pinned(NorthPinnedEdge.TO_END)
    )
    orientation = VERTICAL
    clipToPadding = false
    visibility = View.GONE
    // force is true because state already equals NOT_VISIBLE here, so without it the early return
    // would skip the initial animations.
    setState(state, force = true)

    setPadding(
      paddingLeft,
      32.dp,
      paddingRight,
      32.dp,
    )
  }

  fun hitTest(x: Int, y: Int, width: Int, height: Int): Boolean {
    // Any alpha other than 1, such as partway through a fade, counts as no hit.
    if (alpha != 1f) return false
    circle.getHitRect(hitRect)
    // getHitRect gives the circle's bounds in this view's coordinates; the offset moves them into
    // the parent's space, matching x and y. For example, a circle at top 20 in a view at top 500
    // becomes 520.
    hitRect.offset(this@DismissView.left, this@DismissView.top)
    return hitRect.intersects(x, y, x + width, y + height)
  }

  fun setState(state: State, force: Boolean = false) {
    if (this@DismissView.state == state && !force) return
    clearAnimation()

    // Showing waits 100 ms before it starts, while hiding starts at once.
    animateVisibility(if (state == State.NOT_VISIBLE) View.GONE else View.VISIBLE)
      .setStartDelay(if (state == State.NOT_VISIBLE) 0L else 100L)
      .setDuration(300L)
      .start()

    circle.animator()
      .scaleX(if (state == State.HOVERING) 2f else 1f)
      .scaleY(if (state == State.HOVERING) 2f else 1f)
      .setDuration(250L)
      .setInterpolator(OvershootInterpolator())
      .start()

    // The pivot sits at the bottom centre, so the 2x hover scale grows upward and sideways from
    // the circle's base.
    circle.pivotX = circle.width.toFloat() / 2
    circle.pivotY = circle.height.toFloat()

    this@DismissView.state = state
  }

  enum class State {
    NOT_VISIBLE,
    VISIBLE_NOT_HOVERING,
    HOVERING,
  }
}
