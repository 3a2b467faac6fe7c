/*
 * Shows MaterialButton children side by side on a card, with equal widths and 4dp spacers, and
 * keeps at most one of them checked. Every child added to the card, whether inflated or added in
 * code, passes through addView into an inner row, and the group listens to each button's checked
 * state. onCheckedChanged unchecks the other buttons when one is checked and reports its id. It
 * reports null when the last button is cleared and no selection is required.
 */
package com.veltavik.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.view.children
import com.veltavik.kit.extensions.dp
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class CircuitToggleGroup(
    context: Context,
    attrs: AttributeSet?,
) : MaterialCardView(context, attrs), MaterialButton.OnCheckedChangeListener {
    
    private val buttonContainer: LinearLayout = LinearLayout(context)
    /**
     * Recomputed on every access and filtered to buttons, so the spacer Views in the row are
     * skipped.
     */
    private val buttons get() = buttonContainer.children.filterIsInstance<MaterialButton>().toList()

    /**
     * Becomes true on any check after the default one, including checks made through setCheckedId.
     */
    private var selectionChanged = false

    var selectionRequired = true
        set(value) {
            field = value
            // Setting this before any selection clears the default check. Unchecking the first
            // button calls onCheckedChanged, which sees the new value because field is already
            // assigned. It rechecks the button if a selection is required, or reports null
            // otherwise.
            if (!selectionChanged) {
                buttons.forEach { it.isChecked = false }
            }
        }

    var listener: (Int?) -> Unit = {}

    init {
        // The container goes through the overridden addView, which passes it straight to the card;
        // all later children land inside it.
        addView(buttonContainer, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }
    
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (child == buttonContainer) {
            super.addView(child, index, params)
            return
        }
        if (child !is MaterialButton) {
            throw IllegalArgumentException("Child $child is not a Material Button")
        }
        // Only the first button starts checked. This is set before the listener is attached, so it
        // does not count as a selection change.
        child.isChecked = buttons.isEmpty()
        if (buttonContainer.childCount > 0) {
            buttonContainer.addView(
                View(context),
                LinearLayout.LayoutParams(4.dp, 4.dp)
            )
        }
        buttonContainer.addView(
            child,
            LinearLayout.LayoutParams(0, WRAP_CONTENT).also { it.weight = 1f }
        )
        child.addOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(button: MaterialButton, isChecked: Boolean) {
        if (isChecked) {
            selectionChanged = true
        }
        if (isChecked) {
            // uncheck other buttons
            buttons.filter { it != button }.forEach { it.isChecked = false }
            listener(button.id)
        } else {
            if (selectionRequired && buttons.all { !it.isChecked }) {
                button.isChecked = true
            } else if (buttons.all { !it.isChecked }) {
                listener(null)
            }
        }
    }

    fun setCheckedId(id: Int) {
        selectionChanged = true
        // Throws if no button has this id. Checking a button runs onCheckedChanged, which unchecks
        // the rest.
        buttons.find { it.id == id }!!.isChecked = true
    }
}
