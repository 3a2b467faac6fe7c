package com.veltavik.ui.login

import app.login.LoginState
import com.eltavo.route_optimiser.R

/**
 * Reducer that turns on the Google button and sets its title, icon and the email button label
 * together.
 */
internal data object ShowGoogleLoginState : (LoginState) -> LoginState {
    override fun invoke(state: LoginState) = state.copy(
        googleLoginButtonVisible = true,
        googleLoginButtonTitle = R.string.gauth_button_title,
        googleLoginButtonIcon = R.drawable.google_login,
        emailButtonText = R.string.email_auth_button_title,
    )
}
