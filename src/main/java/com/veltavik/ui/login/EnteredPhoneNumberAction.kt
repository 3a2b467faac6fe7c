/*
 * Starts phone sign-in and maps the verification store's stream of states onto the login state. It
 * marks loading, asks the repository for a store, and saves it on the view model so
 * EnteredPhoneVerificationCodeAction can verify the code later. It then collects the store's
 * states, switching screens or sending Finish and handling the result as they arrive.
 */
package com.veltavik.ui.login

import androidx.appcompat.app.AppCompatActivity
import app.auth.LoginUiState
import app.login.LoginEffect
import app.login.LoginScreen
import app.verification.VerificationStore
import com.eltavo.route_optimiser.R

internal class EnteredPhoneNumberAction(
  private val viewModel: LoginViewModel,
  private val activity: AppCompatActivity,
  private val phoneNumber: String,
) {
  suspend operator fun invoke() {
    try {
      viewModel.setState(LoadingStarted)
      viewModel.verificationStore = viewModel.loginRepository.signInWithPhone(
        activity = activity,
        phone = phoneNumber,
      ) as VerificationStore?

      viewModel.verificationStore!!.observeVerification()
        .collect {
          when (it) {
            is LoginUiState.Idle -> viewModel.setState {
              copy(
                screen = LoginScreen.PhoneVerification(phoneNumber),
                loading = false,
              )
            }

            is LoginUiState.Loading -> viewModel.setState {
              copy(loading = true)
            }

            is LoginUiState.Result -> {
              viewModel.setState {
                copy(loading = false)
              }
              viewModel.sendEffect(LoginEffect.Finish)
              viewModel.handleLoginResult(it.result, R.string.invalid_phone_error)
            }

            null, is LoginUiState.Dismissed -> Unit
          }
        }
    } finally {
      // This runs on success, on an exception or on cancellation, so LoadingStopped is applied
      // whichever way the sign-in ends.
      viewModel.setState(LoadingStopped)
    }
  }
}
