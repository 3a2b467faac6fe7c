/*
 * Consumes the pending deep link only when it is a referral link; a null from tryConsume skips the
 * handler.
 */
package com.veltavik.ui.login

import app.core.Consumable
import com.veltavik.core.DeepLinkAction

private suspend inline fun Consumable<DeepLinkAction>.consumeReferralLink(
    handler: (DeepLinkAction.ReferralLink) -> Unit,
) {
    if (peek() is DeepLinkAction.ReferralLink) {
        tryConsume()?.let { handler(it as DeepLinkAction.ReferralLink) }
    }
}
