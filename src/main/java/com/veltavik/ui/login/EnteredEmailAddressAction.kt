/*
 * Trims surrounding whitespace from the entered email and passes it to continueWithEmail.
 */
package com.veltavik.ui.login

internal class EnteredEmailAddressAction(
  private val emailAddress: String,
  private val viewModel: LoginViewModel,
) {
  suspend operator fun invoke(): Unit {
    val email = emailAddress.trim()
    viewModel.continueWithEmail(email)
  }
}
