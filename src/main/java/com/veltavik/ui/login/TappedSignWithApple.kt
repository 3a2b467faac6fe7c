/*
 * Starts Apple sign-in through the view model's authenticate, passing R.string.generic_error.
 */
package com.veltavik.ui.login

import com.eltavo.route_optimiser.R

internal suspend fun LoginViewModel.tappedSignWithApple() {
  authenticate(R.string.generic_error) {
    loginRepository.signInWithApple()
  }
}
