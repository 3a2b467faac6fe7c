package com.veltavik.ui.login

import app.login.LoginState
import com.eltavo.route_optimiser.R

/**
 * Reducer that sets the Google button's title and icon and the email button label together (LoginState
 * has no visibility flag for the button).
 */
internal data object ShowGoogleLoginState : (LoginState) -> LoginState {
    override fun invoke(state: LoginState) = state.copy(
        primaryLoginTitle = R.string.gauth_button_title,
        primaryLoginIcon = R.drawable.google_login,
        secondaryLoginTitle = R.string.email_auth_button_title,
    )
}
