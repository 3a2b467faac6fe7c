/*
 * Inflates a card-with-arrow layout into this FrameLayout and styles it from the HintView
 * attributes, with R.style.Widget_HintStyle as the default style. The text, card and arrow
 * children are found lazily, so they resolve only after init has inflated the layout. setCorner
 * places the arrow at one of four corners, turns it over for the bottom ones, and pushes the card
 * away from the arrow. setInset moves the arrow in from both horizontal edges.
 */
package com.veltavik.components.text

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
import com.veltavik.kit.extensions.dpToPx
import com.eltavo.route_optimiser.R

/**
 * A view that shows a hint in a card with an arrow.
 */
class HintView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet, 0) {

    /**
     * Each lookup runs on first access, after inflation in init; `!!` makes a missing id crash at
     * that first use.
     */
    private val textView: TextView by lazy { findViewById<TextView>(R.id.text)!! }
    private val cardView: CardView by lazy { findViewById<CardView>(R.id.cardView)!! }
    private val arrow: ImageView by lazy { findViewById<ImageView>(R.id.arrow)!! }

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.component_hint_view, this, true)

        // Values not set in XML or the theme come from Widget_HintStyle; each getXOrThrow call
        // below throws if an attribute is still unset.
        val typedArray = context.obtainStyledAttributes(
            attributeSet, R.styleable.HintView, 0, R.style.Widget_HintStyle
        )
        // Each attribute is read at its index in the HintView styleable array.
        val hintBackgroundColor = typedArray.getColorOrThrow(R.styleable.HintView_hintBackgroundColor)
        val hintTextColor = typedArray.getColorOrThrow(R.styleable.HintView_hintViewTextColor)
        val corner = typedArray.getIntOrThrow(R.styleable.HintView_hintCorner)
        val inset = typedArray.getDimensionOrThrow(R.styleable.HintView_hintInset)
        arrow.setColorFilter(hintBackgroundColor)
        cardView.setCardBackgroundColor(hintBackgroundColor)
        textView.setTextColor(hintTextColor)
        // The ints map in the order TopStart, TopEnd, BottomEnd, BottomStart, so 2 means
        // BottomEnd. Any other value throws IllegalStateException and inflation fails.
        setCorner(
            when (corner) {
                0 -> Corner.TopStart
                1 -> Corner.TopEnd
                2 -> Corner.BottomEnd
                3 -> Corner.BottomStart
                else -> error("Unknown corner value")
            }
        )
        setInset(inset)
        // Recycle only after every read, because a recycled TypedArray can no longer be read.
        typedArray.recycle()
    }

    /**
     * The corner around which [HintView] should render its hint.
     */
    sealed class Corner(val gravity: Int, val rotation: Float) {
        /**
         * Top corners leave the arrow at 0°. Bottom corners turn it 180° so the same drawable
         * points down below the card.
         */
        object TopStart : Corner(Gravity.TOP or Gravity.START, 0f)
        object TopEnd : Corner(Gravity.TOP or Gravity.END, 0f)
        object BottomStart : Corner(Gravity.BOTTOM or Gravity.START, 180f)
        object BottomEnd : Corner(Gravity.BOTTOM or Gravity.END, 180f)
    }

    fun setCorner(corner: Corner) {
        arrow.rotation = corner.rotation
        // The cast holds because these children sit in this FrameLayout. Assigning layoutParams
        // back asks for a new layout.
        val arrowLayoutParams = arrow.layoutParams as LayoutParams
        arrowLayoutParams.gravity = corner.gravity
        arrow.layoutParams = arrowLayoutParams

        val cardLayoutParams = cardView.layoutParams as LayoutParams
        // VERTICAL_GRAVITY_MASK keeps only the TOP/BOTTOM bits and drops START/END. For TopEnd,
        // topMargin is 20.dpToPx() and bottomMargin is 0, which leaves room for the arrow above
        // the card.
        cardLayoutParams.topMargin = if (corner.gravity.and(Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) 20.dpToPx() else 0
        cardLayoutParams.bottomMargin = if (corner.gravity.and(Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) 20.dpToPx() else 0
        cardView.layoutParams = cardLayoutParams
    }

    /**
     * The horizontal offset to apply to the arrow, in pixels.
     */
    fun setInset(inset: Float) {
        // Both margins get the same value, so the inset works for start and end gravity alike. The
        // Float is truncated, so 12.7f becomes 12.
        val arrowLayoutParams = arrow.layoutParams as LayoutParams
        arrowLayoutParams.marginStart = inset.toInt()
        arrowLayoutParams.marginEnd = inset.toInt()
        arrow.layoutParams = arrowLayoutParams
    }

    fun setText(text: String) {
        textView.text = text
    }

    /**
     * The TextView resolves the resource id itself.
     */
    fun setText(@StringRes textRes: Int) {
        textView.setText(textRes)
    }
}
