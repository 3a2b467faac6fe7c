package com.veltavik.ui.home.editroute.addstopatexactlocation.editaddress

import androidx.compose.ui.text.input.TextFieldValue

data class OnAddressLine2Change(private val value: TextFieldValue) :
    (EditAddressState) -> EditAddressState {
    override fun invoke(state: EditAddressState): EditAddressState {
        // Dirty is judged against the originals only, so typing line 2 back to its original clears
        // the flag unless line 1 still differs from its original.
        return state.copy(
            addressLine2 = value,
            isDirty = value.text != state.originalAddressLine2 || state.addressLine1.text != state.originalAddressLine1
        )
    }
}
