package com.veltavik.ui.login

import app.login.LoginState
import com.eltavo.route_optimiser.R

/**
 * Sets the invalid email error message on state.
 */
private data object InvalidEmailState : (LoginState) -> LoginState {
    override fun invoke(state: LoginState) = state.copy(
        errorInput = R.string.invalid_email_error,
    )
}
