/*
 * Holds a retry delay and an attempt limit. The presets retry every 200 ms or 10 s with no
 * practical limit, or try only once.
 */
package app.location

class RetryPolicy(val delayMs: Long, @Suppress("MemberVisibilityCanBePrivate") val maxAttempts: Int) {
  companion object {
    val fastPolicy = RetryPolicy(maxAttempts = Int.MAX_VALUE, delayMs = 200L)
    val slowPolicy = RetryPolicy(maxAttempts = Int.MAX_VALUE, delayMs = 10_000L)
    val neverPolicy = RetryPolicy(maxAttempts = 1, delayMs = Long.MAX_VALUE)
  }
}
