/*
 * Starts Google sign-in through the view model's repository and returns its result.
 */
package com.veltavik.ui.login

internal class StartGoogleSignInAction(
  private val viewModel: LoginViewModel,
) {
  suspend operator fun invoke() = viewModel.loginRepository.signInWithGoogle()
}
