package com.veltavik.ui.login

import app.login.LoginState
import com.eltavo.route_optimiser.R

internal class UpdateTitleReducer(
  private val viewModel: LoginViewModel
) : (LoginState) -> LoginState {
  override fun invoke(state: LoginState): LoginState {
    // The expired flag is read from the view model's current state, not from the reduced one.
    val description = if (viewModel.currentState().expired)
      viewModel.resources.getString(R.string.intro_session_expired_title)
    else
      viewModel.resources.getString(R.string.intro_large_title)
    // Only the description changes; the rest of the reduced state passes through.
    return state.copy(description = description)
  }
}
