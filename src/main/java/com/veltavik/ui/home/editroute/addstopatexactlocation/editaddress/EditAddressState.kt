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
)

/** Side effects of the address editor for its screen. */
sealed interface EditAddressEvent
