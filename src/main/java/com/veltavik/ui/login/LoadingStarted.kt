/*
 * Reducer returning a copy of the login state with loading switched on.
 */
package com.veltavik.ui.login

import app.login.LoginState

internal object LoadingStarted : (LoginState) -> LoginState {
  override fun invoke(state: LoginState): LoginState =
    state.copy(loading = true)
}
