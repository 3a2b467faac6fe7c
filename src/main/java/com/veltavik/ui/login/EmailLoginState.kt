/*
 * Moves a LoginState to the email login screen for the given address through a private reducer,
 * leaving other fields unchanged.
 */
package com.veltavik.ui.login

import app.login.LoginScreen
import app.login.LoginState

private class EmailLoginState(private val email: String) : (LoginState) -> LoginState {
    override fun invoke(state: LoginState) = state.copy(
        screen = LoginScreen.EmailLogin(email),
    )
}

/** LoginViewModel's name for this step. */
internal fun LoginState.showEmailLogin(email: String): LoginState = EmailLoginState(email)(this)
