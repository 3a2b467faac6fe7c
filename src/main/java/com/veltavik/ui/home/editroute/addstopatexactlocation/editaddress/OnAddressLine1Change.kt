package com.veltavik.ui.home.editroute.addstopatexactlocation.editaddress

import androidx.compose.ui.text.input.TextFieldValue

data class OnAddressLine1Change(private val value: TextFieldValue) :
    (EditAddressState) -> EditAddressState {
    override fun invoke(state: EditAddressState): EditAddressState {
        // Dirty is judged against the originals only, not the previous edit, so typing a change and
        // then undoing it clears the flag, unless line 2 still differs from its original.
        return state.copy(
            addressLine1 = value,
            isDirty = value.text != state.originalAddressLine1 || state.addressLine2.text != state.originalAddressLine2
        )
    }
}
