/*
 * Reducer returning a copy of the login state with loading switched off.
 */
package com.veltavik.ui.login

import app.login.LoginState

internal object LoadingStopped : (LoginState) -> LoginState {
  override fun invoke(state: LoginState): LoginState =
    state.copy(loading = false)
}
