package com.veltavik.ui.login

internal class EnteredPasswordAction(
  private val viewModel: LoginViewModel,
  private val password: String,
) {
  /**
   * Passes the password through unchanged; unlike email, surrounding whitespace is kept.
   */
  suspend operator fun invoke() {
    viewModel.continueWithPassword(password)
  }
}
