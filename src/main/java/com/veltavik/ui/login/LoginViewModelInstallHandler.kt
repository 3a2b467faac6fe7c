/*
 * Records an install deep link in the view model's state by applying installLinkUpdate through
 * setState.
 */
package com.veltavik.ui.login

import com.veltavik.core.DeepLinkAction

internal class LoginViewModelInstallHandler(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(install: DeepLinkAction.Install) = with(viewModel) {
        setState {
            installLinkUpdate(install)
        }
    }
}
