/*
 * Draws one row of equally spaced dots for pageCount pages, with one extra dot that marks the
 * selected page. setActivePage records the old and new page and runs a 300 ms animator. The
 * animator writes animationProgress and redraws, so onDraw slides the marker between the two
 * positions. Dot size and spacing come from the view height, and the row is centred horizontally.
 */
package com.veltavik.kit.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.veltavik.kit.ui.R
import com.veltavik.kit.ui.extensions.resolveThemeColor

class PageDotIndicator : View {

    private var currentPage = 0
    private var previousPage = 0
    private var animationProgress = 0.0f

    /**
     * activePaint fills every page dot; inactivePaint fills only the moving marker drawn on top.
     */
    private val activePaint = Paint()
    private val inactivePaint = Paint()

    private var pageCount = 1

    constructor(context: Context?) : super(context) {
        activePaint.isAntiAlias = true
        activePaint.color = this.context.resolveThemeColor(R.color.page_dot)

        inactivePaint.isAntiAlias = true
        inactivePaint.color = this.context.resolveThemeColor(R.color.page_dot_selected)
    }

    private fun onAnimationUpdate(animator: ValueAnimator) {
        animationProgress = animator.animatedValue as Float
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: height 20, width 200, three pages gives totalWidth 3*20 + 2*10 = 80, firstDotX
        // (200-80)/2 + 10 = 70, and dots at 70, 100 and 130.
        val dotRadius = height / 2f
        val spaceBetweenDots = height * 0.5f
        val totalWidth = pageCount * height + (pageCount - 1) * spaceBetweenDots
        val firstDotX = (width - totalWidth) / 2f + dotRadius
        var startX = firstDotX
        (0 until pageCount).forEach { _ ->
            canvas.drawCircle(startX, height / 2f, dotRadius, activePaint)
            startX += dotRadius * 2f + spaceBetweenDots
        }
        // The selected dot slides from the previous page position to the current one.
        val dotStep = height + spaceBetweenDots
        canvas.drawCircle(
            (firstDotX + currentPage * dotStep) * animationProgress + (previousPage * dotStep + firstDotX) * (1 - animationProgress),
            height / 2f,
            dotRadius,
            inactivePaint
        )
    }

    fun setActivePage(page: Int) {
        previousPage = currentPage
        currentPage = page
        // Selecting the current page again starts no animation, and the marker stays where it is.
        if (currentPage != previousPage) {
            // Progress is reset before the first frame so the marker starts at the previous page.
            animationProgress = 0.0f
            ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                duration = 300
                interpolator = FastOutSlowInInterpolator()
                addUpdateListener(::onAnimationUpdate)
            }.start()
        }
    }

    fun setAmountPages(amount: Int) {
        // Redrawing here recomputes the row width and centring for the new count.
        pageCount = amount
        invalidate()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        activePaint.isAntiAlias = true
        activePaint.color = this.context.resolveThemeColor(R.color.page_dot)

        inactivePaint.isAntiAlias = true
        inactivePaint.color = this.context.resolveThemeColor(R.color.page_dot_selected)
    }

}
