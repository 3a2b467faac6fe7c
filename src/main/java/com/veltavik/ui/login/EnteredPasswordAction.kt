package com.veltavik.ui.login

import com.eltavo.route_optimiser.R

internal class EnteredPasswordAction(
  private val viewModel: LoginViewModel,
  private val password: String,
) {
  /**
   * Passes the password through unchanged; unlike email, surrounding whitespace is kept.
   */
  suspend operator fun invoke() {
    // The sign-in result is handled like every other sign-in's.
    viewModel.authenticate(R.string.generic_error) { viewModel.continueWithPassword(password) }
  }
}
