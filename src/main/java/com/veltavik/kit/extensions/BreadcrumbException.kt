package com.veltavik.kit.extensions

/**
 * Marks where an asynchronous call was made: created at the call site and thrown with the real
 * error as its cause, so the stack trace shows the caller.
 */
class BreadcrumbException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
