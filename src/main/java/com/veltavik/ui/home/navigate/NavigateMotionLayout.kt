package com.veltavik.ui.home.navigate

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.veltavik.kit.ui.layouts.StatefulMotionLayout

/**
 * A [StatefulMotionLayout] that adds a configurable offset to the MotionEvent's y value in order
 * to propagate touches outside the bounds of the view.
 *
 * The offset is reset once a touch action ends.
 */
class NavigateMotionLayout : StatefulMotionLayout {

  private var touchYOffset = 0f

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  fun setTouchYOffset(offset: Float) {
    touchYOffset = offset
  }

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    // offsetLocation shifts the event in place, so children and the motion handling in super both
    // see the moved y for every event of the gesture.
    ev.offsetLocation(0f, touchYOffset)
    val didDispatch = super.dispatchTouchEvent(ev)
    // The reset happens after dispatch, so the up or cancel event is still shifted. The next
    // gesture starts unshifted unless the offset is set again.
    if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
      touchYOffset = 0f
    }
    return didDispatch
  }
}
