/*
 * Supplies a fresh default LoginState each time it is invoked.
 */
package com.veltavik.ui.login

import app.login.LoginState

internal data object DefaultLoginState : () -> LoginState {
    override fun invoke() = LoginState()
}
