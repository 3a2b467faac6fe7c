/*
 * Holds the editable text of an address's two lines and reports the result. The initial state
 * comes from the screen args, with cursors at each line's end, the original text kept and isDirty
 * false. Accepted edits pass through the line reducers, which recompute isDirty against those
 * originals.
 */
package com.veltavik.ui.home.editroute.addstopatexactlocation.editaddress

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import com.veltavik.kit.ui.viewmodel.viewModelArgs
import com.veltavik.kit.ui.viewmodel.StateViewModel
import java.util.regex.Pattern

class EditExactLocationAddressViewModel(
    stateHandle: SavedStateHandle
) :
    StateViewModel<EditAddressState, EditAddressEvent>({
        val args = stateHandle.viewModelArgs<EditExactLocationAddressArgs>()
        val originalLine1 = args.address.addressLine1
        val originalLine2 = args.address.addressLine2
        EditAddressState(
            addressLine1 = TextFieldValue(originalLine1, TextRange(originalLine1.length)),
            addressLine2 = TextFieldValue(originalLine2, TextRange(originalLine2.length)),
            originalAddressLine1 = originalLine1,
            originalAddressLine2 = originalLine2,
            isAddingNewStop = args.isNew,
            isDirty = false
        )
    }) {
    // Matches one or more Unicode "other symbol" (So) characters and is compiled lazily on first
    // use.
    private val emojiRegex: Regex by lazy {
        Pattern.compile(
            "\\p{So}+",
            Pattern.CASE_INSENSITIVE
        ).toRegex()
    }

    // Shortening is always allowed; otherwise the input must stay within 55 characters and contain no symbols.
    fun isValidAddressInput(previousAddress: String, newAddress: String): Boolean {
        // Rejected input leaves state unchanged, so the field keeps its old value. For example,
        // trimming a 60-character line to 58 still passes because it is shorter.
        return newAddress.length < previousAddress.length || (newAddress.length <= 55 && !newAddress.contains(emojiRegex))
    }

    fun onAddressLine1Change(value: TextFieldValue) {
        if (isValidAddressInput(currentState.addressLine1.text, value.text)) setState(OnAddressLine1Change(value))
    }

    fun onAddressLine2Change(value: TextFieldValue) {
        if (isValidAddressInput(currentState.addressLine2.text, value.text)) setState(OnAddressLine2Change(value))
    }

    fun onClearClick() = setState { OnAddressLine2Change(TextFieldValue())(OnAddressLine1Change(TextFieldValue())(this)) }

    // Sends only the text and drops the cursor positions.
    fun onDoneClick() = sendEvent(
        EditAddressEvent.Done(ExactLocationAddress(currentState.addressLine1.text, currentState.addressLine2.text))
    )

}
