/*
 * Stores a referral deep link on the view model without changing its state.
 */
package com.veltavik.ui.login

import com.veltavik.core.DeepLinkAction

internal class LoginViewModelReferralHandler(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(link: DeepLinkAction.ReferralLink) = with(viewModel) {
        referralLink = link
    }
}
