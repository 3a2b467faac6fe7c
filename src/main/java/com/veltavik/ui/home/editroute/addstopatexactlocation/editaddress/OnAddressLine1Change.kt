package com.veltavik.ui.home.editroute.addstopatexactlocation.editaddress

import androidx.compose.ui.text.input.TextFieldValue

data class OnAddressLine1Change(private val value: TextFieldValue) :
    (EditAddressState) -> EditAddressState {
    override fun invoke(state: EditAddressState): EditAddressState {
        // Dirty is judged against the original only, not the previous edit, so typing a change and
        // then undoing it clears the flag. Only line 1 is compared, so a pending line 2 edit is
        // not reflected here.
        return state.copy(
            addressLine1 = value,
            isDirty = value.text != state.originalAddressLine1
        )
    }
}
