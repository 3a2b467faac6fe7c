/*
 * Reducer that sets the login error to the account-already-exists message and leaves the rest of
 * the state unchanged.
 */
package com.veltavik.ui.login

import app.login.LoginState
import com.eltavo.route_optimiser.R

internal object AccountAlreadyExistsReducer : (LoginState) -> LoginState {
  override fun invoke(state: LoginState) =
    state.copy(errorInput = R.string.account_already_exists)
}
