/*
 * Needs the verification store set earlier by EnteredPhoneNumberAction, then checks the code
 * through authenticate with the invalid-code message.
 */
package com.veltavik.ui.login

import com.eltavo.route_optimiser.R

internal class EnteredPhoneVerificationCodeAction(
  private val viewModel: LoginViewModel,
  private val code: String,
) {
  suspend operator fun invoke() {
    viewModel.authenticate(R.string.invalid_validation_code_error) {
      viewModel.verificationStore!!.verify(code)
    }
  }
}
