/*
 * Sends a password reset email to the address on the current EmailLogin screen; any other screen
 * fails the cast.
 */
package com.veltavik.ui.login

import app.login.LoginScreen

internal suspend fun LoginViewModel.tappedForgotPassword() {
  val email = (currentState().screen as LoginScreen.EmailLogin).email
  loginRepository.sendPasswordResetEmail(email)
}
