/*
 * Runs suspend blocks under a result binding whose errors are ErrorFactory values, and logs failed
 * results. bindResult delegates to runBinding, which wraps the block's value in Ok unless a bind
 * inside it short-circuits.
 */
package com.veltavik.kit.utils

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.BindCancellationException
import com.github.michaelbull.result.coroutines.binding.SuspendableResultBinding
import com.github.michaelbull.result.coroutines.binding.SuspendableResultBindingImpl
import app.error.logging.LogBroadcaster as ErrorLogger

suspend fun <V> bindResult(
    block: suspend SuspendableResultBinding<ErrorFactory>.() -> V,
): Result<V, ErrorFactory> {
    return runBinding(block)
}

private suspend fun <V> runBinding(
    block: suspend SuspendableResultBinding<ErrorFactory>.() -> V,
): Result<V, ErrorFactory> {
    val binding = SuspendableResultBindingImpl<ErrorFactory>()

    return try {
        Ok(binding.block())
    } catch (ex: BindCancellationException) {
        // A failed bind in the binding stores its Err in internalError before throwing
        // BindCancellationException, so that stored Err becomes the result.
        binding.internalError!!
    }
}

/**
 * A success passes through unchanged. On failure, the exception built from message is logged, and
 * the same result is returned so calls can be chained.
 */
fun <T> Result<T, ErrorFactory>.logError(logger: ErrorLogger, message: String? = null): Result<T, ErrorFactory> {
    if (isErr) {
        logger.logError(error.toException(message))
    }
    return this
}
