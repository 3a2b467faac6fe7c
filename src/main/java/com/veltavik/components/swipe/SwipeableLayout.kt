/*
 * Lays out one draggable child over optional left and right underlay views and lets the user drag
 * it sideways with ViewDragHelper to reveal them. Touches pass through onInterceptTouchEvent and
 * onTouchEvent into the helper. The helper's callback clamps the offset and raises elevation and
 * corner rounding while dragging. On release it decides whether to report a left or right swipe,
 * then springs the view back to zero, with computeScroll driving that settle frame by frame. The
 * helper and views are resolved in onFinishInflate, so the view IDs come from XML attributes, and
 * a listener must be set before a swipe is reported.
 */
package com.veltavik.components.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.customview.widget.ViewDragHelper
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.veltavik.components.AppResources
import com.veltavik.kit.extensions.dp
import com.veltavik.kit.ui.animations.onEnd

class SwipeableLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

  /**
   * Compared against the release velocity in onViewReleased; a release short of the full offset
   * commits only if it is faster than this in the swipe direction.
   */
  private val flingThreshold = 500.dp

  private var cornerRadius: Float = 0F
  private var raisedElevation: Float = 0F

  /**
   * Subtracted from each underlay's width to give the maximum drag offset, so the view stops that
   * many pixels short; e.g. radius 16 gives 8, and a 100-wide underlay allows 92.
   */
  private var halfRadius = 0

  private lateinit var helper: ViewDragHelper
  private val gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
      // Any scroll the detector sees stops the parent from intercepting the rest of the gesture,
      // so an enclosing scroller cannot take over the horizontal drag; returning false leaves the
      // event unconsumed.
      parent?.requestDisallowInterceptTouchEvent(true)
      return false
    }
  })

  private var draggableViewId = View.NO_ID
  private var leftViewId = View.NO_ID
  private var rightViewId = View.NO_ID
  private lateinit var draggableView: View
  private var leftView: View? = null
  private var rightView: View? = null
  /**
   * The right underlay is revealed by dragging left, so with these defaults only that direction
   * works until setLeftEnabled(true) is called.
   */
  private var leftEnabled = false
  private var rightEnabled = true

  init {
    clipChildren = false
    outlineProvider = null
    val a =
      context.obtainStyledAttributes(attrs, AppResources.Styleable.SwipeableLayout, 0, 0)
    draggableViewId =
      a.getResourceId(AppResources.Styleable.SwipeableLayout_draggableViewId, View.NO_ID)
    leftViewId = a.getResourceId(AppResources.Styleable.SwipeableLayout_leftViewId, View.NO_ID)
    rightViewId = a.getResourceId(AppResources.Styleable.SwipeableLayout_rightViewId, View.NO_ID)

    cornerRadius = a.getDimension(AppResources.Styleable.SwipeableLayout_cornerRadius, 0f)
    raisedElevation = a.getDimension(AppResources.Styleable.SwipeableLayout_raisedElevation, 0f)
    halfRadius = (cornerRadius / 2).toInt()
    a.recycle()
  }

  private val dragCallback = object : ViewDragHelper.Callback() {
    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
      // If this returns false, the view will not be dragged.
      return child == draggableView
    }

    override fun onViewDragStateChanged(state: Int) {
      when (state) {
        // Dragging raises the view, and reaching idle after the settle animation starts the
        // lowering spring.
        ViewDragHelper.STATE_DRAGGING -> raise()
        ViewDragHelper.STATE_IDLE -> settle()
      }
    }

    // Largest positive left position for the dragged view: the left underlay width minus
    // halfRadius, or 0 when left swiping is off or no left view exists; maxLeftOffset mirrors this
    // as the negative bound for the right underlay.
    private val maxRightOffset: Int
      get() = if (leftEnabled) leftView?.run { width - halfRadius } ?: 0 else 0
    private val maxLeftOffset: Int
      get() = if (rightEnabled) rightView?.run {
        width - halfRadius
      } ?: 0 else 0

    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
      // Example: with maxLeftOffset 92 and maxRightOffset 0, a requested left of -120 becomes -92
      // and a requested left of +30 becomes 0.
      return left.coerceAtLeast(-maxLeftOffset).coerceAtMost(maxRightOffset)
    }

    override fun getViewHorizontalDragRange(child: View): Int {
      return child.width
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
      val minLeftBound = maxRightOffset
      val minRightBound = maxLeftOffset

      val halfOffsetLeft = minLeftBound / 2
      val halfOffsetRight = minRightBound / 2

      // Example with a 92 px bound: a release at 50 above the fling threshold commits, since 50 >=
      // 46; a slow release at 50 or a fast one at 30 does not; a release at 92 commits at any
      // speed.
      val committedLeft = if (releasedChild.left < minLeftBound) {
        // Only dismiss if they flung it hard enough past halfway
        xvel > flingThreshold && releasedChild.left >= halfOffsetLeft
      } else {
        // Dropped at the edge
        true
      }

      // Mirrors the left case, using negative positions and a negative velocity.
      val committedRight = if (releasedChild.left > -minRightBound) {
        // Only dismiss if they flung it hard enough past halfway
        xvel < -flingThreshold && releasedChild.left <= -halfOffsetRight
      } else {
        // Dropped at the edge
        true
      }

      when {
        // The bound checks stop a disabled or absent side from firing, since with a zero bound the
        // edge branch above can yield true.
        committedLeft && minLeftBound > 0 -> listener.onLeftSwiped(this@SwipeableLayout)
        committedRight && minRightBound > 0 -> listener.onRightSwiped(this@SwipeableLayout)
        else -> Unit
      }

      // Whatever the outcome, the view heads back to left 0; this invalidation triggers
      // computeScroll, which advances the settle each frame.
      helper.settleCapturedViewAt(0, 0)
      ViewCompat.postInvalidateOnAnimation(this@SwipeableLayout)
    }
  }

  private lateinit var elevationSpring: SpringAnimation
  private lateinit var roundedHelper: RoundedCornerHelper

  private fun raise() {
    /*
      The rounding and elevation is 'raised' when dragging the view to imply
      a certain level of depth so that there's a gap between the view and the
      items that appear behind it to reveal the underlays.

      Since the elevation will animate and emulate a real element, we need the actual elevation
      to be greater than 0 so there will be a shadow drawn.
     */
    elevation = 1.dp.toFloat()
    elevationSpring.animateToFinalPosition(raisedElevation)
    roundedHelper.setCornerRadius(cornerRadius)
  }

  private fun settle() {
    elevationSpring.animateToFinalPosition(0F)
    // The drag-state check means that if a new drag started before the spring ended, the rounding
    // and elevation stay raised.
    elevationSpring.onEnd {
      /*
        Once the translation has animated to zero, the view is no longer being dragged
        so we can set the corner radius to 0, as well as the View's elevation to 0.
       */
      if (helper.viewDragState == ViewDragHelper.STATE_IDLE) {
        roundedHelper.setCornerRadius(0F)
        elevation = 0F
      }
    }
  }

  override fun computeScroll() {
    super.computeScroll()
    // continueSettling returns true while the captured view is still moving toward its target, so
    // another frame is requested until it arrives.
    if (helper.continueSettling(true)) {
      ViewCompat.postInvalidateOnAnimation(this)
    }
  }


  override fun onFinishInflate() {
    super.onFinishInflate()
    // Child lookups happen here because the children exist only after inflation; a sensitivity of
    // 1f keeps ViewDragHelper's normal touch slop.
    helper = ViewDragHelper.create(this, 1f, dragCallback)
    draggableView = findViewById(draggableViewId)
    rightView = findViewById(rightViewId)
    leftView = findViewById(leftViewId)
    roundedHelper = RoundedCornerHelper(draggableView)
    // The spring animates translationZ on the dragged child, while raise() and settle() set this
    // layout's own elevation.
    elevationSpring = SpringAnimation(draggableView, DynamicAnimation.TRANSLATION_Z)
      .setSpring(SpringForce().setStiffness(SpringForce.STIFFNESS_LOW).setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY))
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    return helper.shouldInterceptTouchEvent(ev)
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    val width = r - l
    for (i in 0 until childCount) {
      val child = getChildAt(i)
      // The right underlay is aligned to the right edge; every other visible child, including the
      // draggable one and the left underlay, goes at the top left at its measured size.
      if (child.visibility != GONE) {
        if (child == rightView) {
          child.layout(width - child.measuredWidth, 0, width, child.measuredHeight)
        } else {
          child.layout(0, 0, child.measuredWidth, child.measuredHeight)
        }

        if (child == leftView) {
          child.layout(0, 0, child.measuredWidth, child.measuredHeight)
        }
      }
    }
  }

  override fun onMeasure(width: Int, height: Int) {
    // The draggable child's height sets this layout's height, and every child is then measured at
    // exactly that height so the underlays match it.
    measureChild(draggableView, width, height)
    val measuredHeight = draggableView.measuredHeight
    val finalHeight = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
    setMeasuredDimension(width, resolveSize(measuredHeight, height))
    children.forEach { child ->
      val childWidth = if (child.layoutParams.width == LayoutParams.MATCH_PARENT) {
        MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
      } else {
        getChildMeasureSpec(width, 0, child.layoutParams.width)
      }
      child.measure(childWidth, finalHeight)
    }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    helper.processTouchEvent(event)
    gestureDetector.onTouchEvent(event)
    // Returning true for every event keeps the rest of the gesture coming after the down event,
    // which the helper needs to track the drag.
    return true
  }

  /**
   * Takes effect on the next clamp or release, because the offset getters read the flag each time.
   */
  fun setLeftEnabled(enabled: Boolean) {
    leftEnabled = enabled
  }

  fun setRightEnabled(enabled: Boolean) {
    rightEnabled = enabled
  }

  /**
   * Read only when a swipe is reported, so it must be set before the first committed release.
   */
  private lateinit var listener: SwipeListener
  fun setListener(listener: SwipeListener) {
    this.listener = listener
  }
}
