package com.veltavik.kit.repository

import app.navigation.EditStopAction
import app.navigation.EditStopHost

/**
 * If [action] is non-null, it is passed to [block], otherwise the host's current action is passed to [block]
 * and dispatched afterwards.
 */
suspend fun <T> commit(
    host: EditStopHost,
    action: EditStopAction?,
    block: suspend (action: EditStopAction) -> T
): T =
    if (action != null) {
        // A non-null action is used as given and is never dispatched here; dispatching it is left
        // to the caller.
        block(action)
    } else {
        val hostAction = host.currentAction()
        block(hostAction).apply {
            // The host action is dispatched only after block returns normally, so if block throws,
            // nothing is dispatched.
            host.dispatch(hostAction)
        }
    }
