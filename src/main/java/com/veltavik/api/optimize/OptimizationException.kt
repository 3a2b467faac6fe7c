/*
 * The exception is built from either a message alone or a cause alone, never both.
 */
package com.veltavik.api.optimize

/** A failed optimisation, logged with its cause or the failure kind. */
class OptimizationException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
