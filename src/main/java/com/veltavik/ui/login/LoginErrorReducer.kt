/*
 * Reducer that shows the given string resource as the login error.
 */
package com.veltavik.ui.login

import app.login.LoginState

internal class LoginErrorReducer(
  private val messageRes: Int,
) : (LoginState) -> LoginState {
  override fun invoke(state: LoginState) =
    state.copy(errorInput = messageRes)
}
