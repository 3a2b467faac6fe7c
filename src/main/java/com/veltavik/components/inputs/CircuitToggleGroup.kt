/*
 * A card that lays out MaterialButtons in one row and keeps at least one of them checked, like a
 * radio group. Every button added to the card is rerouted into an inner LinearLayout with equal
 * weight, and a 4dp spacer view goes between neighbours. Checking a button unchecks the rest and
 * passes its id to the listener. When the singleSelection attribute is set, the icons of all
 * buttons are removed if any button's laid-out text differs from its text. That check runs after
 * layout and again whenever a button's text changes.
 */
package com.veltavik.components.inputs

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.veltavik.kit.extensions.dp
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.eltavo.route_optimiser.R.styleable as Styleables

class CircuitToggleGroup(context: Context, attrs: AttributeSet?) :
    MaterialCardView(context, attrs),
    MaterialButton.OnCheckedChangeListener {

    private var singleSelection: Boolean = false
    private var checkedListener: (id: Int) -> Unit = {}
    /**
     * The card's only direct child; the addView override sends every other view into it.
     */
    private val buttonContainer = LinearLayout(context)

    /**
     * Rebuilt from the container on each access; the filter drops the spacer views, so indexes
     * here are not child indexes.
     */
    private val buttons: List<MaterialButton>
        get() = buttonContainer.children.filterIsInstance<MaterialButton>().toList()

    init {
        // This call passes through the addView override below, which lets the container through by
        // identity.
        addView(
            buttonContainer,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )

        // DEFAULT_STYLE_ATTR is 0, so no default style attribute applies; values come only from
        // attrs and the theme.
        val attributesArray = context.theme.obtainStyledAttributes(attrs, Styleables.CircuitToggleGroup, DEFAULT_STYLE_ATTR, 0)
        try {
            singleSelection = attributesArray.getBoolean(Styleables.CircuitToggleGroup_singleSelection, false)
        } finally {
            attributesArray.recycle()
        }

        refreshIcons()
    }

    /**
     * Add buttons to the group.
     *
     * @throws IllegalArgumentException If the given [child] is not a [MaterialButton]
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (child == buttonContainer) {
            super.addView(child, index, params)
            return
        }
        require(child is MaterialButton) { "Child $child is not a Material Button" }

        // Only the first button starts checked; this is set before the listener is attached, so it
        // fires no callback.
        child.isChecked = buttons.isEmpty()

        if (buttonContainer.childCount > 0)
            // childCount includes spacers. For example, the third button sees button, spacer,
            // button (3 children), so it gets a spacer in front; the first button gets none.
            buttonContainer.addView(View(context), LinearLayout.LayoutParams(4.dp, 4.dp))

        // Zero width with weight 1 splits the row evenly among buttons, while spacers keep their
        // fixed 4dp.
        val childParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        childParams.weight = 1f
        buttonContainer.addView(child, childParams)
        child.addOnCheckedChangeListener(this@CircuitToggleGroup)

        // Re-check the icons whenever the button's text changes
        child.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                refreshIcons()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Unchecking the others calls back here with false, but one button is still checked then, so
     * nothing more happens. If the user unchecks the only checked button, it is checked again, and
     * that re-check reports its id to the listener once more.
     */
    override fun onCheckedChanged(button: MaterialButton, isChecked: Boolean) {
        if (isChecked) {
            buttons.filter { it != button }.forEach {
                it.isChecked = false
            }
            checkedListener(button.id)
        } else if (buttons.none { it.isChecked }) {
            button.isChecked = true
        }
    }

    /**
     * When single selection is on and the laid out text of any button differs from its text,
     * clears the icons of all buttons (waiting for layout first if needed)
     */
    fun refreshIcons() {
        // Checks at once only if there is a finished layout and none pending; otherwise it waits
        // for the next layout pass.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            clearRedundantIcons(this)
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself, so it runs once; each call made before layout
                    // adds its own listener.
                    v.removeOnLayoutChangeListener(this)
                    clearRedundantIcons(this@CircuitToggleGroup)
                }
            })
        }
    }

    /** The id of the checked button, or View.NO_ID when none is checked. */
    var checkedId: Int
        get() = buttons.firstOrNull { it.isChecked }?.id ?: View.NO_ID
        set(buttonId) {
            // Throws a NullPointerException if no button has this id; checking it unchecks the
            // others through onCheckedChanged.
            buttons.firstOrNull { it.id == buttonId }!!.isChecked = true
        }

    /**
     * Only one listener is kept; setting a new one replaces the last, and the default does
     * nothing.
     */
    fun setListener(listener: (id: Int) -> Unit) {
        checkedListener = listener
    }

    private companion object {
        private const val DEFAULT_STYLE_ATTR = 0

        fun clearRedundantIcons(circuitToggleGroup: CircuitToggleGroup) {
            if (!circuitToggleGroup.singleSelection) return

            // True only when every button's laid-out text matches its text exactly.
            val allStringsValid = circuitToggleGroup.buttons.none { button ->
                button.layout.text.toString() != button.text.toString()
            }

            if (allStringsValid) return
            // Every button loses its icon, not just the mismatched ones, and zero padding closes
            // the gap left for it; nothing here puts the icons back.
            for (button in circuitToggleGroup.buttons) {
                button.iconPadding = 0
                button.icon = null
            }

        }
    }
}
