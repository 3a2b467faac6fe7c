/*
 * Reducer that sets the login state's screen to GoogleSignIn and keeps every other field.
 */
package com.veltavik.ui.login

import app.login.LoginScreen
import app.login.LoginState

internal object TappedEmailAddressReducer : (LoginState) -> LoginState {
  override fun invoke(state: LoginState): LoginState =
    state.copy(screen = LoginScreen.GoogleSignIn)
}
