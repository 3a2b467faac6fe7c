/*
 * Reducer that moves the state to the email entry screen, built with false, keeping all other
 * fields.
 */
package com.veltavik.ui.login

import app.login.LoginScreen
import app.login.LoginState

internal data object EmailEntryState : (LoginState) -> LoginState {
    override fun invoke(state: LoginState) = state.copy(
        screen = LoginScreen.EmailEntry(false),
    )
}
