package com.veltavik.ui.login

import app.login.LoginScreen
import app.login.LoginState

/**
 * Moves to the email sign-up screen for the given address.
 */
private class EmailSignUpState(private val email: String) : (LoginState) -> LoginState {
    override fun invoke(state: LoginState) = state.copy(
        screen = LoginScreen.EmailSignUp(email),
    )
}

/** LoginViewModel's name for this step: an address with no sign-in type yet signs up. */
internal fun LoginState.showEmailFallback(email: String): LoginState = EmailSignUpState(email)(this)
