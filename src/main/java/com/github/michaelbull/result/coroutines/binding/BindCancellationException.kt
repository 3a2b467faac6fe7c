package com.github.michaelbull.result.coroutines.binding

import java.util.concurrent.CancellationException

/**
 * A [CancellationException] thrown by [SuspendableResultBindingImpl.bind] when the bound result is an
 * error.
 */
internal object BindCancellationException : CancellationException(null as String?)
