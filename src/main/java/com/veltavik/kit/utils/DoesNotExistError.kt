/*
 * Error factory that turns a missing resource into an IllegalArgumentException, using a default
 * message when none is given.
 */
package com.veltavik.kit.utils

import androidx.annotation.Keep

@Keep
object DoesNotExistError : ErrorFactory {
    override fun toException(message: String?): Exception {
        return IllegalArgumentException(message ?: "Resource does not exist")
    }
}
