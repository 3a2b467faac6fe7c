/*
 * Consumes the pending deep link only when it is an install link, leaving other kinds unconsumed.
 */
package com.veltavik.ui.login

import app.core.Consumable
import com.veltavik.core.DeepLinkAction

private suspend inline fun Consumable<DeepLinkAction>.consumeInstallLink(
    handler: (DeepLinkAction.Install) -> Unit,
) {
    if (peek() is DeepLinkAction.Install) {
        tryConsume()?.let { handler(it as DeepLinkAction.Install) }
    }
}
