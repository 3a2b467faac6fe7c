/*
 * Shrinks the text so it fits in as few lines as possible. After each layout pass, on API 23 and
 * up, it tries font sizes from the max down to the min, first for one line, then for two lines,
 * and so on, and applies the first size that fits. The size bounds are two fields that XML
 * attributes can override.
 */
package com.veltavik.components.textviews

import android.content.Context
import android.os.Build
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import com.veltavik.components.R
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.ui.extensions.withFloatAttribute

/**
 * A [TextView] that uses auto size and line break to fit the text view.
 */
class ShrinkBreakTextView : AppCompatTextView {

  /**
   * Search bounds in pixels; the search steps down one pixel at a time between them.
   */
  private var maxTextSize = 14.dpToPx()
  private var minTextSize = 10.dpToPx()

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    val array = context.obtainStyledAttributes(attrs, R.styleable.ShrinkBreakTextView, 0, 0)
    // Attribute values are truncated to whole numbers because the search counts down by one.
    array.withFloatAttribute(R.styleable.ShrinkBreakTextView_maxTextSize) { maxTextSize = it.toInt() }
    array.withFloatAttribute(R.styleable.ShrinkBreakTextView_minTextSize) { minTextSize = it.toInt() }
    array.recycle()
  }

  @RequiresApi(Build.VERSION_CODES.M)
  private fun findFittingTextSize(maxLines: Int): Float? {
    for (size in maxTextSize downTo minTextSize) {
      // The layout is built with no line limit, so lineCount reports how many lines the text
      // really needs at this size and at the view's width.
      if (buildLayout(size.toFloat(), Int.MAX_VALUE).lineCount <= maxLines) {
        return size.toFloat()
      }
    }
    return null
  }

  @RequiresApi(Build.VERSION_CODES.M)
  private fun computeTextSize(): Float {
    // Fewer lines win over bigger text: if only 12 and below fit on one line, 12 is chosen over a
    // 14 that needs two lines.
    for (i in 1 until 100) {
      findFittingTextSize(i)?.let {
        return it
      }
    }
    // This is the fallback when no size in the range fits within 99 lines.
    return 1.dpToPx().toFloat()
  }

  @RequiresApi(Build.VERSION_CODES.M)
  private fun buildLayout(textSize: Float, maxLines: Int): StaticLayout {
    val paint = TextPaint(paint).also {
      it.textSize = textSize
    }

    return StaticLayout.Builder.obtain(text, 0, length(), paint, width)
      .setMaxLines(maxLines)
      .build()
  }

  private fun shrinkTextToFit() {
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) return

    setTextSize(TypedValue.COMPLEX_UNIT_PX, computeTextSize())
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)

    shrinkTextToFit()
  }
}
