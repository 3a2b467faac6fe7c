package app.network

import org.threeten.bp.Duration

/** Response wrapper with its headers and duration */
data class ResponseWithHeaders<T>(
  val response: T,
  val headers: Map<String, String?>,
  val duration: Duration,
)
