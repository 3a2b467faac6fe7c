package com.veltavik.ui.home.editroute.addstopatexactlocation.editaddress

import androidx.compose.ui.text.input.TextFieldValue

/**
 * The two editable address lines of an exact location, with the lines they started from: isDirty
 * tells whether an edit differs from its original.
 */
data class EditAddressState(
    val addressLine1: TextFieldValue = TextFieldValue(),
    val addressLine2: TextFieldValue = TextFieldValue(),
    val originalAddressLine1: String = "",
    val originalAddressLine2: String = "",
    val isAddingNewStop: Boolean = false,
    val isDirty: Boolean = false,
) {
    /** While either line holds text the header's left button clears them; once both are empty it cancels. */
    val showClear: Boolean get() = addressLine1.text.isNotEmpty() || addressLine2.text.isNotEmpty()
}

/** Side effects of the address editor for its screen. */
sealed interface EditAddressEvent {
    /** Done was tapped: the edited lines go back to the screen that opened the editor. */
    data class Done(val address: ExactLocationAddress) : EditAddressEvent
}
