/*
 * A contract for error values that can produce an Exception with an optional message.
 */
package com.veltavik.kit.utils

/** An error value that can be turned into an exception to throw or log. */
interface ErrorFactory {
  fun toException(message: String?): Exception
}
