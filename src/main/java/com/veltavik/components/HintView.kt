/*
 * Shows text on a coloured card with an arrow image placed at one of its four corners. The
 * constructor inflates the layout and reads the colours, corner, arrow inset and text from styled
 * attributes, with Widget_HintStyle as the default style. It then applies them through setCorner,
 * setInset and setText, which can also be called later to change the hint.
 */
package com.veltavik.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getDimensionOrThrow
import androidx.core.content.res.getIntOrThrow
import androidx.core.view.updateLayoutParams
import com.veltavik.kit.extensions.dp
import com.veltavik.kit.ui.extensions.withResourceId
import com.eltavo.route_optimiser.R

open class HintView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    /**
     * Each corner pairs the arrow's gravity with its rotation: top corners leave the arrow
     * upright, bottom corners turn it 180 degrees.
     */
    abstract class Corner(val gravity: Int, val rotation: Float) {
        object TopLeft : Corner(Gravity.TOP or Gravity.START, 0f)
        object TopRight : Corner(Gravity.TOP or Gravity.END, 0f)
        object BottomLeft : Corner(Gravity.BOTTOM or Gravity.START, 180f)
        object BottomRight : Corner(Gravity.BOTTOM or Gravity.END, 180f)
    }

    /**
     * Lazy, so each lookup runs on first use, after init has inflated the layout into this view.
     */
    private val textView by lazy { findViewById<TextView>(R.id.text) }
    private val cardView by lazy { findViewById<CardView>(com.eltavo.route_optimiser.R.id.cardView) }
    private val arrow by lazy { findViewById<ImageView>(com.eltavo.route_optimiser.R.id.arrow) }

    init {
        LayoutInflater.from(context).inflate(com.eltavo.route_optimiser.R.layout.component_hint_view, this, true)
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.HintView,
            0,
            com.eltavo.route_optimiser.R.style.Widget_HintStyle,
        )
        // Indices follow the HintView styleable array. Each OrThrow getter throws if the attribute
        // is set neither in XML nor in the default style.
        val backgroundColor = styledAttributes.getColorOrThrow(0)
        val textColor = styledAttributes.getColorOrThrow(4)
        val corner = styledAttributes.getIntOrThrow(1)
        val strideFraction = styledAttributes.getDimensionOrThrow(2)
        styledAttributes.withResourceId(3) { setText(it) }
        arrow.setColorFilter(backgroundColor)
        cardView.setCardBackgroundColor(backgroundColor)
        textView.setTextColor(textColor)
        // The attribute values do not follow a simple order: 2 is bottom right and 3 is bottom
        // left. Any other value throws IllegalStateException.
        setCorner(when(corner) {
            0 -> Corner.TopLeft
            1 -> Corner.TopRight
            2 -> Corner.BottomRight
            3 -> Corner.BottomLeft
            else -> error("Unknown corner value")
        })
        setInset(strideFraction)
        // Recycled only after all reads are done, since the TypedArray must not be used after
        // recycling.
        styledAttributes.recycle()
    }

    fun setCorner(corner: Corner) {
        arrow.rotation = corner.rotation
        arrow.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity = corner.gravity
        }
        cardView.updateLayoutParams<FrameLayout.LayoutParams> {
            // Gives the card a 20dp margin on the side where the arrow sits, leaving room for the
            // arrow. For example, TopRight gives topMargin 20dp and bottomMargin 0.
            topMargin = if ((corner.gravity and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) 20.dp else 0
            bottomMargin = if ((corner.gravity and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) 20.dp else 0
        }
    }

    fun setInset(inset: Float) {
        arrow.updateLayoutParams<FrameLayout.LayoutParams> {
            // Both margins get the same value, truncated to whole pixels, so the distance holds
            // from whichever horizontal edge the arrow's gravity uses.
            marginEnd = inset.toInt()
            marginStart = inset.toInt()
        }
    }

    /**
     * Takes a string resource id; the overload below takes literal text.
     */
    fun setText(@StringRes text: Int) {
        textView.setText(text)
    }

    fun setText(text: String) {
        textView.text = text
    }
}
