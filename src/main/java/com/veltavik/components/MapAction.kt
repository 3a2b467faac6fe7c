/*
 * An image button that always measures at 44 by 48 dp, with its look taken from the mapActionStyle
 * theme attribute.
 */
package com.veltavik.components

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import androidx.appcompat.widget.AppCompatImageView
import com.veltavik.kit.extensions.dp

internal class MapAction : AppCompatImageView {
  constructor(context: Context) : super(context)
  /**
   * Only this constructor applies mapActionStyle; the one-argument form takes no default style.
   */
  constructor(context: Context, attrs: AttributeSet) :
    super(context, attrs, R.attr.mapActionStyle)

  // Always a fixed size, whatever the parent offers.
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(
      makeMeasureSpec(44.dp, EXACTLY),
      makeMeasureSpec(48.dp, EXACTLY),
    )
  }
}
