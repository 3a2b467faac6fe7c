/*
 * A sheet container whose Material shape background is rounded only at the top, with its children
 * clipped to an outline that hides the bottom corners. The two-argument constructor reads
 * elevation and fill color from styled attributes, with the BottomSheet style as fallback. The
 * outline provider reads the corner size back from that background. The one-argument constructor
 * does none of this setup. When fitsSystemWindows is set, the system insets become padding. Once
 * layout puts the sheet at the parent's top, the shape interpolation drops to zero and the corners
 * square off.
 */
package com.veltavik.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.content.res.getColorOrThrow
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.eltavo.route_optimiser.R

internal class BottomSheetLayout : FrameLayout {
  constructor(context: Context) : super(context)

  override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
    if (fitsSystemWindows) {
      setPadding(
        insets.systemWindowInsetLeft,
        insets.systemWindowInsetTop,
        insets.systemWindowInsetRight,
        insets.systemWindowInsetBottom
      )
    }
    // The insets go back unchanged, so this view does not mark them consumed.
    return insets
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    // Square off the corners once the sheet sits at the top of its parent.
    if (top == 0) {
      (background as? MaterialShapeDrawable)?.interpolation = 0f
    }
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    clipToOutline = true
    clipToPadding = false
    // The typed array feeds both the elevation and color reads below, so it is recycled only after
    // both.
    val a = context.obtainStyledAttributes(
      attrs,
      R.styleable.BottomSheetLayout,
      0,
      R.style.BaseComponent_BottomSheet,
    )

    // Corner sizes come from the style, but both bottom corners use a plain CornerTreatment in
    // place of the styled one.
    val shapeAppearance = ShapeAppearanceModel
      .builder(context, attrs, 0, R.style.BaseComponent_BottomSheet)
      .setBottomLeftCorner(CornerTreatment())
      .setBottomRightCorner(CornerTreatment())
      .build()
    elevation = a.getDimension(R.styleable.BottomSheetLayout_elevation, 0f)
    background = MaterialShapeDrawable(shapeAppearance).apply {
      // This throws if neither the XML nor the default style gives backgroundColor.
      fillColor = ColorStateList.valueOf(a.getColorOrThrow(R.styleable.BottomSheetLayout_backgroundColor))
    }
    a.recycle()

    outlineProvider = object : ViewOutlineProvider() {
      override fun getOutline(view: View, outline: Outline) {
        // If the background has been replaced by a non-shape drawable, the outline is left unset.
        val background = background as? MaterialShapeDrawable ?: return
        // Doubled height keeps the bottom corners out of view, so only the top ones are rounded.
        outline.setRoundRect(0, 0, view.width, view.height * 2, background.topLeftCornerResolvedSize)
      }
    }
  }
}
