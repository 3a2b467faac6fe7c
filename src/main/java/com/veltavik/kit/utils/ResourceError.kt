package com.veltavik.kit.utils

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.BindCancellationException
import com.github.michaelbull.result.coroutines.binding.SuspendableResultBinding
import com.github.michaelbull.result.coroutines.binding.SuspendableResultBindingImpl
import logging.ErrorLogger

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
        // A failed bind throws to end the block early; the error it recorded is returned instead
        // of a value.
        binding.c()
    }
}

/**
 * Logs only on Err and returns the same result unchanged, so it can sit mid-chain.
 */
fun <T> Result<T, ErrorFactory>.logError(logger: ErrorLogger, message: String? = null): Result<T, ErrorFactory> {
    if (this is Err) {
        logger.log(error.toException(message))
    }
    return this
}
