/*
 * Runs a block that returns a Result and retries it with exponential backoff, where each wait is
 * capped at maxDelay.
 */
package com.veltavik.api.navigation

import com.veltavik.kit.result.Result
import kotlinx.coroutines.delay

/**
 * Runs [block] up to [times] times until it succeeds, waiting [initialDelay] ms after the first
 * failure and [factor] times longer after each further one, at most [maxDelay] ms; the last result
 * is returned.
 */
internal suspend fun <V, E> withRetries(
  times: Int,
  initialDelay: Long,
  maxDelay: Long,
  factor: Double,
  block: suspend () -> Result<V, E>,
): Result<V, E> {
  var wait = initialDelay
  // A times value of 1 or less skips the loop, so block runs once with no wait.
  repeat(times - 1) {
    val result = block()
    if (result is Result.Success) return result
    delay(wait)
    // For example, initialDelay 100, factor 2.0 and maxDelay 300 give waits of 100, 200 and then
    // 300.
    wait = (wait * factor).toLong().coerceAtMost(maxDelay)
  }
  return block()
}
