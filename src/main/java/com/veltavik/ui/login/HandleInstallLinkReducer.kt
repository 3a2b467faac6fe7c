/*
 * Built for one install deep link; the reducer switches the screen to DeepLinkInstall for that
 * link and keeps the rest of the state.
 */
package com.veltavik.ui.login

import app.login.LoginScreen
import app.login.LoginState
import com.veltavik.core.DeepLinkAction

internal class HandleInstallLinkReducer(
  private val install: DeepLinkAction.Install,
) : (LoginState) -> LoginState {
  override fun invoke(state: LoginState) = state.copy(
    screen = LoginScreen.DeepLinkInstall(install),
  )
}
