package com.github.michaelbull.result.coroutines.binding

import binding.SuspendableResultBinding
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import result.Err
import result.Ok
import result.Result

/**
 * Provides a non-blocking DSL for suspendable Results. [bind] returns the value contained in an [Ok].
 * If a [Result] is [Err], the first error is stored in [internalError] while holding the [mutex] lock,
 * and the suspended computation is cancelled with [BindCancellationException].
 */
internal class SuspendableResultBindingImpl<E> : SuspendableResultBinding<E> {
    lateinit var internalError: Err<E>
    private val mutex = Mutex()

    override suspend fun <V> bind(r: Result<V, E>): V {
        return when (r) {
            is Ok -> r.value
            is Err -> {
                mutex.withLock {
                    // Only the first error is kept; later errors from concurrent binds are
                    // dropped, and the mutex makes the check and the write one step.
                    if (!::internalError.isInitialized) {
                        internalError = r
                    }
                }

                // Thrown even when an earlier error was already stored, so every failing bind
                // stops its own computation.
                throw BindCancellationException
            }
        }
    }
}
