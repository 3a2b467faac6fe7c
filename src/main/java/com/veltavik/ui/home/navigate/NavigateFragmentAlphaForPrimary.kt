/*
 * Given paywall state, yields a function giving a primary page AlphaState(true) only if it is
 * Editing and the paywall's shouldShow is false, read at call time.
 */
package com.veltavik.ui.home.navigate

import alpha.AlphaState
import androidx.compose.runtime.State
import com.veltavik.ui.home.navigate.paywall.PaywallUiModel

private val alphaForPrimary: (State<PaywallUiModel>) -> (NavigationPage.Primary) -> AlphaState =
    { paywallUiModel ->
        { primaryPage ->
            AlphaState(primaryPage is NavigationPage.Editing && !paywallUiModel.value.shouldShow)
        }
    }
