package com.veltavik.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.veltavik.kit.extensions.dp
import com.veltavik.kit.ui.extensions.isRtl
import com.veltavik.kit.ui.extensions.resolveColor
import com.google.android.material.card.MaterialCardView

internal class MapActionGroup : MaterialCardView {
  /**
   * A 1dp stroke in the theme's dividerColor, used for the lines between actions.
   */
  private val dividerPaint = Paint().apply {
    color = context.resolveColor(R.attr.dividerColor)
    style = Paint.Style.STROKE
    strokeWidth = 1.dp.toFloat()
  }

  /**
   * Lazy so it exists when the constructors add it through super.addView, which skips the override
   * below.
   */
  private val innerContainer by lazy {
    LinearLayout(context).apply {
      orientation = LinearLayout.HORIZONTAL
    }
  }

  constructor(context: Context) : super(context) {
    super.addView(innerContainer, 0, generateDefaultLayoutParams())
    // Children are not clipped by the card.
    clipChildren = false
  }

  constructor(context: Context, attrs: AttributeSet) :
    super(context, attrs, R.attr.mapActionGroupStyle) {
    super.addView(innerContainer, 0, generateDefaultLayoutParams())
    clipChildren = false
  }

  // Children are placed in the inner row instead of the card itself.
  override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
    // The index is dropped, so every child is appended to the row in call order.
    innerContainer.addView(child, params)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Only the first childCount - 1 children get a line; with zero or one child nothing is drawn.
    val actionsCount = innerContainer.childCount - 1
    if (actionsCount <= 0) return

    for (i in 0 until actionsCount) {
      val action = innerContainer.getChildAt(i)
      if (action.visibility == View.VISIBLE) {
        // The line sits on a child's left edge in RTL and its right edge otherwise, offset by the
        // row's left position; hidden children get none.
        val x = if (isRtl) {
          innerContainer.left + action.left.toFloat()
        } else {
          innerContainer.left + action.right.toFloat()
        }
        canvas.drawLine(x, 0F, x, height.toFloat(), dividerPaint)
      }
    }
  }
}
