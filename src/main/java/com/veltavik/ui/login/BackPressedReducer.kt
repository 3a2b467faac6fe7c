/*
 * Reducer that returns to the email entry screen, passing true, and clears any shown error.
 */
package com.veltavik.ui.login

import app.login.LoginScreen
import app.login.LoginState

internal object BackPressedReducer : (LoginState) -> LoginState {
  override fun invoke(state: LoginState) =
    state.copy(screen = LoginScreen.EmailEntry(true), errorInput = null)
}
