/*
 * Lays out overlapping bubble views by per-child alignments and lets the user drag them,
 * re-pinning a dragged bubble to the nearer edges when it is released. onMeasure measures each
 * child with its margins, and onLayout places it through resolvePosition, then clamps it inside
 * the padding and margins. Every added child sends its touches to onTouch. On ACTION_DOWN, onTouch
 * creates a PressSpringAnimator that moves and releases share through dragHandler until UP or
 * CANCEL clears it. A finished drag replaces the child's LayoutParams with pinned alignments, so
 * later layout passes keep it at the chosen edges.
 */
package com.veltavik.components.bubble.layout

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.dynamicanimation.animation.SpringForce
import com.veltavik.components.bubble.config.BubbleAlignment
import com.veltavik.components.bubble.config.BubblePinnedEdge
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.ui.extensions.resetAnimator
import bubble.PressSpringAnimator
import kotlinx.coroutines.launch
import app.swipe2.DraggingListener
import app.swipe2.OnBackPressedListener
import kotlin.math.abs

/**
 * A layout that supports placing multiple overlapping views. Each child view is positioned within
 * its parent by its own horizontal and vertical alignment. Views can have margins.
 */
class BubbleLayout(context: Context) : ViewGroup(context), View.OnTouchListener {

    /**
     * 32 dp converted to pixels, passed to each PressSpringAnimator created on ACTION_DOWN.
     */
    private val touchSlop = 32.dpToPx()

    /**
     * Must be assigned before any back key release reaches dispatchKeyEvent; reading it unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var onBackPressedListener: OnBackPressedListener
    /**
     * Must be assigned before the first ACTION_DOWN, since onTouch passes it into every
     * PressSpringAnimator.
     */
    lateinit var draggingListener: DraggingListener
    /**
     * Per-gesture state: set on ACTION_DOWN and reset to null after UP or CANCEL, so moves outside
     * a gesture do nothing.
     */
    private var dragHandler: PressSpringAnimator? = null

    /**
     * With clipping off, scaled or springing bubbles can draw past this layout's bounds and
     * padding.
     */
    init {
        clipToPadding = false
        clipChildren = false
        fitsSystemWindows = true
    }

    /**
     * Turns an alignment into an offset along one axis. TO_START counts px from the start, and
     * TO_END from the far side. For example, size 1000, child 200 and px 16 give 784. Absolute
     * values pass through unchanged.
     */
    private fun resolvePosition(
        alignment: BubbleAlignment,
        size: Int,
        childSize: Int,
    ): Int {
        return when (alignment) {
            is BubbleAlignment.Pinned -> when (alignment.type) {
                BubblePinnedEdge.TO_START -> alignment.px
                BubblePinnedEdge.TO_END -> size - childSize - alignment.px
            }

            is BubbleAlignment.Absolute -> alignment.value
        }
    }

    /**
     * Every child routed through this overload gets this layout as its touch listener, which
     * replaces any listener the child had set.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        child.setOnTouchListener(this)
    }

    /**
     * A back key release is consumed only when the listener reports it handled. Otherwise it goes
     * through normal dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null &&
            event.keyCode == KeyEvent.KEYCODE_BACK &&
            event.action == KeyEvent.ACTION_UP &&
            onBackPressedListener.onBackPressed()
        ) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = width
        val height = height

        // GONE children are skipped and keep their previous bounds.
        repeat(childCount) { i ->
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                val lp = child.layoutParams as LayoutParams

                val w = child.measuredWidth
                val h = child.measuredHeight

                // The end clamp runs after the start clamp. If a child is wider than the space
                // between them, it ends up at the end limit.
                var x = resolvePosition(lp.x, width, w)

                val start = paddingStart + lp.leftMargin
                if (x < start) {
                    x = start
                }
                val end = width - child.measuredWidth - lp.marginEnd - paddingEnd
                if (x > end) {
                    x = end
                }

                var y = resolvePosition(lp.y, height, h)

                val top = paddingTop + lp.topMargin
                if (y < top) {
                    y = top
                }
                val bottom =
                    height - child.measuredHeight - lp.bottomMargin - paddingBottom
                if (y > bottom) {
                    y = bottom
                }
                child.layout(x, y, x + w, y + h)
            }
        }
    }

    /**
     * super.onMeasure sizes the layout itself from the specs. Children are then measured with
     * their margins and no space marked as used, so each one may take the full area.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        for (view in children) {
            measureChildWithMargins(view, widthMeasureSpec, 0, heightMeasureSpec, 0)
        }
    }

    /**
     * Always returns true so the child keeps receiving the rest of the gesture.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new ACTION_DOWN replaces any earlier handler.
                dragHandler = PressSpringAnimator(
                    view,
                    event,
                    touchSlop,
                    draggingListener
                )
            }

            MotionEvent.ACTION_MOVE -> {
                dragHandler?.let {
                    // The springs move the view toward its offset from the down point, which is
                    // measured in raw screen coordinates.
                    val x = event.rawX - it.downEvent.rawX
                    val y = event.rawY - it.downEvent.rawY
                    it.springX.animateToFinalPosition(x)
                    it.springY.animateToFinalPosition(y)
                    it.lastEvent = MotionEvent.obtain(event)

                    val isTap = event.eventTime - it.downEvent.eventTime < 200 &&
                            abs(event.rawX - it.downEvent.rawX) < it.pointerId &&
                            abs(event.rawY - it.downEvent.rawY) < it.pointerId

                    // The first move that is not a tap marks the gesture as a drag and is consumed
                    // without reporting. Later moves report the view's current position to
                    // onDragMove.
                    if (!it.cancelled && !isTap) {
                        it.cancelled = true
                        return true
                    }
                    if (it.cancelled) {
                        it.listener.onDragMove(
                            it.view,
                            it.view.x.toInt(),
                            it.view.y.toInt(),
                            it.view.width,
                            it.view.height
                        )
                        return true
                    }
                }
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                dragHandler?.let {
                    // The view scales back to 1 over 200 ms whether or not it was dragged.
                    it.view.resetAnimator()
                        .scaleX(1F)
                        .scaleY(1F)
                        .setDuration(200)
                        .start()

                    if (it.cancelled) {
                        val parent = it.view.parent as BubbleLayout
                        val width = parent.width
                        val height = parent.height
                        val lp = (it.view.layoutParams as LayoutParams)

                        // The horizontal edge is picked from the raw pointer X. For example, width
                        // 1080 and rawX 700 give TO_END.
                        val edgeX = if (event.rawX > width / 2) {
                            BubblePinnedEdge.TO_END
                        } else {
                            BubblePinnedEdge.TO_START
                        }

                        val edgeY = if (it.view.y > height / 2) {
                            BubblePinnedEdge.TO_END
                        } else {
                            BubblePinnedEdge.TO_START
                        }

                        // Keeps the distance to the chosen vertical edge. For example, height
                        // 2000, y 1500 and view height 100 give TO_END with px 400.
                        val offsetFromEdgeY = when (edgeY) {
                            BubblePinnedEdge.TO_START -> it.view.y
                            BubblePinnedEdge.TO_END -> height - it.view.y - it.view.height
                        }

                        // The position is captured before the LayoutParams change so it can be
                        // passed to endBubbleDrag as the starting point.
                        val srcX = it.view.x
                        val srcY = it.view.y

                        it.view.layoutParams = LayoutParams(
                            width = lp.width,
                            height = lp.height,
                            x = BubbleAlignment.Pinned(edgeX),
                            y = BubbleAlignment.Pinned(
                                type = edgeY,
                                px = offsetFromEdgeY.toInt(),
                            ),
                            leftMargin = lp.leftMargin,
                            topMargin = lp.topMargin,
                            rightMargin = lp.rightMargin,
                            bottomMargin = lp.bottomMargin,
                        )

                        // The springs jump to their current targets first, and then get a softer
                        // stiffness of 200 with low-bounce damping.
                        it.springX.skipToEnd()
                        it.springY.skipToEnd()

                        val stiffness = 200f
                        val damping = SpringForce.DAMPING_RATIO_LOW_BOUNCY
                        it.springX.spring.setStiffness(stiffness)
                        it.springY.spring.setStiffness(stiffness)
                        it.springX.spring.setDampingRatio(damping)
                        it.springY.spring.setDampingRatio(damping)

                        // Both events are recycled here, so only srcX and srcY reach the
                        // coroutine.
                        it.lastEvent.recycle()
                        it.downEvent.recycle()

                        it.scope.launch {
                            endBubbleDrag(it, srcX, srcY)
                        }
                    } else if (event.action == MotionEvent.ACTION_UP) {
                        it.view.performClick()
                        it.listener.onTap(it.view)
                        it.listener.onRelease(it.view)
                    }
                }
                dragHandler = null
            }
        }
        return true
    }

    /**
     * Width and height are WRAP_CONTENT, and both axes use Absolute alignment.
     */
    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    class LayoutParams(
        width: Int,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        var x: BubbleAlignment = BubbleAlignment.Absolute(),
        var y: BubbleAlignment = BubbleAlignment.Absolute(),
        leftMargin: Int = 0,
        topMargin: Int = 0,
        rightMargin: Int = 0,
        bottomMargin: Int = 0
    ) : MarginLayoutParams(width, height) {

        /**
         * Copies the constructor margins into the inherited MarginLayoutParams fields that
         * onLayout reads.
         */
        init {
            setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
        }
    }
}
