package com.veltavik.ui.login

import app.login.LoginScreen
import app.login.LoginState

internal object SuccessfulLoginReducer : (LoginState) -> LoginState {
  /**
   * Returns to email entry without focus, so the keyboard does not open.
   */
  override fun invoke(state: LoginState) =
    state.copy(screen = LoginScreen.EmailEntry(false))
}
