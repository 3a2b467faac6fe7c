package com.veltavik.kit.ui.views

import android.content.Context
import android.content.res.Resources
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.getDimensionOrThrow
import androidx.core.content.res.getIntOrThrow
import androidx.core.widget.TextViewCompat
import com.veltavik.kit.R
import kotlin.properties.Delegates

/**
 * A custom TextView that shrinks the font before breaking a word.
 *
 * On layout it picks the largest text size that fits within the allowed number of lines,
 * allowing one more line at a time when no size in the range fits.
 */
class ShrinkBeforeBreakTextView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

  private var largestSize: Int by Delegates.notNull()
  private var smallestSize: Int by Delegates.notNull()
  private var maxLines = 1

  init {
    val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.ShrinkBeforeBreakTextView)
    // The *OrThrow getters throw when the attribute is not set, which falls back to the default
    maxLines = try {
      styledAttrs.getIntOrThrow(R.styleable.ShrinkBeforeBreakTextView_maxLines)
    } catch (e: IllegalArgumentException) {
      null
    } ?: 1
    smallestSize = try {
      styledAttrs.getDimensionOrThrow(R.styleable.ShrinkBeforeBreakTextView_minTextSize)
    } catch (e: IllegalArgumentException) {
      null
    }?.toInt() ?: TextViewCompat.getAutoSizeMinTextSize(this).takeIf { it > 0 } ?: textSize.toInt()
    largestSize = try {
      styledAttrs.getDimensionOrThrow(R.styleable.ShrinkBeforeBreakTextView_maxTextSize)
    } catch (e: IllegalArgumentException) {
      null
    }?.toInt() ?: TextViewCompat.getAutoSizeMaxTextSize(this).takeIf { it > 0 } ?: textSize.toInt()
    styledAttrs.recycle()
    // Built-in auto-sizing is turned off so it cannot override the size chosen in onLayout.
    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)

    // Each extra line is tried only after every size from largest to smallest failed at the
    // current count; the first fit wins, so larger text always beats fewer lines.
    val size = (maxLines until 100).firstNotNullOfOrNull { numLines ->
      (largestSize downTo smallestSize).firstNotNullOfOrNull { size ->
        val textPaint = TextPaint(paint)
        textPaint.textSize = size.toFloat()
        // Measured once per candidate against the laid-out width, which is why this runs after
        // super.onLayout.
        val availableWidth = width - paddingLeft - paddingRight
        val staticLayout = StaticLayout
          .Builder.obtain(text, 0, length(), textPaint, availableWidth)
          .setIncludePad(includeFontPadding)
          .setBreakStrategy(breakStrategy)
          .setMaxLines(numLines + 1)
          .build()

        // setMaxLines truncates, so one extra line is allowed; a layout that needs more lines
        // then reports more than numLines and is rejected here.
        if (staticLayout.lineCount <= numLines) size.toFloat()
        else null
      }
    } ?: (1 * Resources.getSystem().displayMetrics.scaledDensity).toInt().toFloat()

    // Sizes are pixel values from getDimension or the auto-size getters, so the unit must be PX to
    // avoid scaling them a second time.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
  }

}
