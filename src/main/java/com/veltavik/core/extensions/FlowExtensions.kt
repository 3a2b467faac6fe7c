package com.veltavik.core.extensions

import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion

/**
 * Allows performing an action when a Flow is cancelled.
 *
 * @receiver Flow on which we need to check if it gets cancelled.
 * @param action Action to perform when the Flow gets cancelled.
 * @return Result the Flow with the onCompletion invocation.
 */
fun <T> Flow<T>.onCancel(action: suspend () -> Unit): Flow<T> =
    onCompletion {
        // Fires only on cancellation; normal completion and other failures pass a different cause
        // or null and skip the action.
        if (it is CancellationException) action()
    }

/**
 * Safely resume a continuation if it is still active. An IllegalStateException thrown
 * while resuming is ignored instead of crashing the Application.
 *
 * @receiver Continuation to resume if it is active.
 * @param result Result to be dispatched while resuming.
 */
fun <T> CancellableContinuation<T>.resumeIfActive(result: T) {
    // The isActive check alone can race with a concurrent resume or cancel, hence the catch below.
    if (isActive) {
        try {
            resume(result)
        } catch (e: IllegalStateException) {
            // Already resumed; ignore.
        }
    }
}
