package com.github.michaelbull.result.coroutines.binding

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Provides a non-blocking DSL for suspendable Results. [bind] returns the value contained in an [Ok].
 * If a [Result] is an error, the first error is stored in [internalError] while holding the [mutex] lock,
 * and the suspended computation is cancelled with [BindCancellationException].
 */
internal class SuspendableResultBindingImpl<E> : SuspendableResultBinding<E> {
    var internalError: Result<Nothing, E>? = null
    private val mutex = Mutex()

    override suspend fun <V> Result<V, E>.bind(): V {
        val r = this
        return when {
            r.isOk -> r.value
            else -> {
                mutex.withLock {
                    // Only the first error is kept; later errors from concurrent binds are
                    // dropped, and the mutex makes the check and the write one step.
                    if (internalError == null) {
                        internalError = Err(r.error)
                    }
                }

                // Thrown even when an earlier error was already stored, so every failing bind
                // stops its own computation.
                throw BindCancellationException
            }
        }
    }
}
