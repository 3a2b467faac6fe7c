/*
 * Listeners that wire CircuitDialog's views. A tap on a choice row checks its radio button, and
 * the checked-change listener then makes that choice the only checked one and records it on the
 * dialog. Enter in the input runs the dialog's primary listener. The listeners share state only
 * through the dialog they hold.
 */
package com.veltavik.kit.ui.dialog

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import com.eltavo.route_optimiser.R
import com.veltavik.kit.ui.databinding.ComponentCircuitDialogChoiceBinding

/**
 * Keeps one choice checked: checking the choice at [index] records it as the dialog's checked
 * index, unchecks every other choice and, when a number mapper is bound, relabels the primary
 * button for it.
 */
class ChoiceCheckedListener(
    private val dialog: CircuitDialog,
    private val index: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Unchecking the other choices below fires their own listeners with false, and those
        // return here, so the loop does not recurse and checkedIndex keeps this index.
        if (!isChecked) return
        dialog.checkedIndex = index
        val choices = dialog.binding.choices
        for (i in 0 until choices.childCount) {
            // Children of choices that hold no radioButton give null and are skipped.
            val other = choices.getChildAt(i).findViewById<RadioButton>(R.id.radioButton)
            if (other != null && other !== button) other.isChecked = false
        }
        dialog.numberMapper?.let { map ->
            dialog.binding.primaryText = dialog.context.resources.getString(map(index))
        }
    }
}

/** A tap anywhere on a choice's row checks its radio button. */
class ChoiceTouchListener(
    private val binding: ComponentCircuitDialogChoiceBinding,
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            binding.radioButton.isChecked = true
        }
        // Every touch is consumed, so the row's own touch handling never sees it; only the up
        // event checks the button.
        return true
    }
}

/** Enter in the dialog's input acts as the primary button. */
class DropdownAction(
    private val dialog: CircuitDialog,
) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_ENTER) return false
        // Down and up are both consumed, but only up runs the listener, so one press of Enter
        // fires it once.
        if (event.action == KeyEvent.ACTION_UP) {
            dialog.primaryListener?.invoke(dialog)
        }
        return true
    }
}
