/*
 * Signs in with the given password using the email held by the current email-login or
 * email-sign-up screen; any other screen throws IllegalStateException.
 */
package com.veltavik.ui.login

import app.auth.LoginResult
import app.login.LoginScreen

internal suspend fun LoginViewModel.continueWithPassword(password: String): LoginResult? {
    return when (val screen = currentState.screen) {
        is LoginScreen.EmailLogin -> {
            loginRepository.signInWithEmail(screen.email, password)
        }
        is LoginScreen.EmailSignUp -> {
            loginRepository.signInWithEmail(screen.email, password)
        }
        else -> error("Unknown screen")
    }
}
