// Stand-in for the part of kotlin-result's coroutine binding (not served) that the tree calls: the
// scope interface and the binding function. The tree's SuspendableResultBindingImpl does the work.
package com.github.michaelbull.result.coroutines.binding

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

interface SuspendableResultBinding<E> {
    suspend fun <V> Result<V, E>.bind(): V

    /** The tree's own results ([com.veltavik.kit.result.Result]) bind the same way. */
    suspend fun <V> com.veltavik.kit.result.Result<V, E>.bind(): V = when (this) {
        is com.veltavik.kit.result.Result.Success -> value
        is com.veltavik.kit.result.Result.Failure -> Err(error).bind()
    }
}

/** Runs [block]; the first failed bind ends it, and its error is the result. */
suspend fun <V, E> binding(block: suspend SuspendableResultBinding<E>.() -> V): Result<V, E> {
    // The block runs without a coroutine scope of its own, so a failed bind cancels nothing the
    // block launched; the library runs it in a coroutineScope and cancels that scope.
    val receiver = SuspendableResultBindingImpl<E>()
    return try {
        Ok(receiver.block())
    } catch (ex: BindCancellationException) {
        receiver.internalError!!
    }
}
