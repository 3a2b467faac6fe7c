/*
 * A footer view with three states that fades itself in or out and scales its inner circle, all
 * driven through animateToState. Callers read circleView and hitRect to test whether a dragged
 * item overlaps the circle.
 */
package com.veltavik.components.bubble.layout

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import com.veltavik.components.bubble.config.BubbleAlignment
import com.veltavik.components.bubble.config.BubblePinnedEdge
import com.veltavik.kit.extensions.dp
import com.veltavik.kit.ui.extensions.resetAnimator
import com.eltavo.route_optimiser.R

class DismissView(context: Context) : LinearLayout(context) {

    val circleView: ImageView
    /**
     * A scratch rectangle that callers fill on each hit test instead of allocating a new one.
     */
    val hitRect = Rect()

    private var state = State.NOT_VISIBLE

    init {
        // Inflate views
        LayoutInflater.from(context).inflate(R.layout.bubble_dismiss_footer, this, true)
        circleView = requireViewById(R.id.circle)

        // Set self params
        layoutParams = BubbleLayout.LayoutParams(
            MATCH_PARENT,
            y = BubbleAlignment.Pinned(BubblePinnedEdge.TO_END),
            height = 244
        )
        orientation = VERTICAL
        clipToPadding = false
        visibility = GONE
        // Forced because state already equals NOT_VISIBLE, so without force the early return would
        // skip setting the starting alpha and circle scale.
        animateToState(state, true)

        setPadding(paddingLeft, 32.dp, paddingRight, 32.dp)
    }

    fun animateToState(state: State = this.state, force: Boolean = false) {
        // Repeated calls with the same state, such as one on every drag move, return here so
        // running animations are not restarted.
        if (this.state == state && !force) {
            return
        }

        clearAnimation()

        val visibility = if (state == State.NOT_VISIBLE) GONE else VISIBLE

        // Main-state fade
        if (this.visibility != VISIBLE) {
            // Starts the fade-in from transparent. The start action makes the view visible, and
            // the end action applies the computed visibility, so fading out ends at GONE.
            alpha = 0F
        }
        animate()
            .alpha(if (visibility == VISIBLE) 1F else 0F)
            .withStartAction { this.visibility = VISIBLE }
            .withEndAction { this.visibility = visibility }
            .setStartDelay(if (state == State.NOT_VISIBLE) 0L else 100L)
            .setDuration(300)
            .start()

        // Grow the inner circle while hovering
        circleView.resetAnimator()
            .scaleX(if (state == State.HOVERING) 2F else 1F)
            .scaleY(if (state == State.HOVERING) 2F else 1F)
            .setDuration(250)
            .setInterpolator(OvershootInterpolator())
            .start()
        // The pivot sits at the bottom centre, so the 2x hover scale grows the circle upward from
        // its base.
        circleView.pivotX = circleView.width / 2F
        circleView.pivotY = circleView.height.toFloat()

        // Update our own state
        this.state = state
    }

    enum class State {
        NOT_VISIBLE, VISIBLE_NOT_HOVERING, HOVERING
    }

}
