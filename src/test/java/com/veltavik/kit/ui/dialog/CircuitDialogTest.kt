/*
 * Builds a CircuitDialog with two choices, the first pre-checked, and a mapper from checked index
 * to the primary button's string resource. It then checks that checking the second radio button
 * directly moves checkedIndex, unchecks the first and relabels the primary button.
 */
package com.veltavik.kit.ui.dialog

import android.content.Context
import android.widget.RadioButton
import com.eltavo.route_optimiser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CircuitDialogTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun checkingAChoiceMakesItTheOnlyCheckedOneAndRelabelsThePrimaryButton() {
        val dialog = CircuitDialog(context)
            .addChoice(android.R.string.ok, null, checked = true)
            .addChoice(android.R.string.cancel, "second")
            .bindNumberMapper { if (it == 0) android.R.string.ok else android.R.string.cancel }
        assertEquals(0, dialog.checkedIndex)
        assertEquals(context.getString(android.R.string.ok), dialog.binding.primaryText)

        val choices = dialog.binding.choices
        // Each choice row holds its RadioButton under R.id.radioButton.
        val radios = (0 until choices.childCount).map { choices.getChildAt(it).requireViewById<RadioButton>(R.id.radioButton) }
        // Checks the view itself rather than calling the dialog, so the dialog must react to the
        // button's own change.
        radios[1].isChecked = true

        assertEquals(1, dialog.checkedIndex)
        assertFalse(radios[0].isChecked)
        assertEquals(context.getString(android.R.string.cancel), dialog.binding.primaryText)
    }
}
