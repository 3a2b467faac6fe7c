package com.veltavik.ui.home.editroute.addstopatexactlocation.editaddress

import androidx.compose.ui.text.input.TextFieldValue

data class OnAddressLine2Change(private val value: TextFieldValue) :
    (EditAddressState) -> EditAddressState {
    override fun invoke(state: EditAddressState): EditAddressState {
        // Only line 2 is compared against its original, so this can clear the flag while line 1
        // still differs from its original.
        return state.copy(
            addressLine2 = value,
            isDirty = value.text != state.originalAddressLine2
        )
    }
}
