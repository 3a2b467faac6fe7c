/*
 * Acts on an install deep link while holding the view model's mutex. An email link shows loading
 * and fetches the address's sign-in types. It signs in directly only when email-password sign-in
 * is offered and a password is present. A failed sign-in or a missing password continues to the
 * email flow instead. A phone link passes the number to phone entry.
 */
package com.veltavik.ui.login

import androidx.appcompat.app.AppCompatActivity
import app.auth.LoginResult
import com.veltavik.auth.SignInType
import com.veltavik.core.DeepLinkAction

internal suspend fun LoginViewModel.autofillConfirmed(
    install: DeepLinkAction.Install,
    activity: AppCompatActivity,
) {
    // A second call made while one is still running returns at once, so its link is dropped rather
    // than queued.
    if (!mutex.tryLock()) return
    try {
        when (install) {
            is DeepLinkAction.Install.Email -> {
                try {
                    setState { withLoadingStart }
                    val email = install.email
                    val password = install.password
                    val types = loginRepository.fetchSignInTypes(email)
                    if (SignInType.EMAIL_PASSWORD in types && password != null) {
                        when (val response = loginRepository.signInWithEmail(email, password)) {
                            is LoginResult.SuccessfulLogin -> {
                                handleSuccessfulLogin(response)
                            }
                            else -> {
                                continueWithEmail(email = email)
                            }
                        }
                    } else {
                        continueWithEmail(email = email)
                    }
                } finally {
                    setState { withLoadingEnd }
                }
            }
            is DeepLinkAction.Install.Phone -> {
                enteredPhoneNumber(install.phone, activity)
            }
        }
    } finally {
        mutex.unlock()
    }
}
