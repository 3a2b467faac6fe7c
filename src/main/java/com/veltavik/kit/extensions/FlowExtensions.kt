package com.veltavik.kit.extensions

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.tasks.await

/**
 * Generic extension to add [BreadcrumbException] to a task.
 */
suspend inline fun <T> Task<T>.awaitWithBreadcrumb(label: String): T {
  // Created before awaiting so its stack trace records the calling site, which an error thrown
  // later on another thread would lack.
  val breadcrumb = BreadcrumbException(label)
  try {
    return await()
  } catch (e: CancellationException) {
    // Cancellation is rethrown unwrapped so coroutine cancellation keeps working.
    throw e
  } catch (e: Exception) {
    throw BreadcrumbException(label, e).apply { stackTrace = breadcrumb.stackTrace }
  }
}

/** Attaches a [BreadcrumbException] as the wrapper of any error thrown by this flow. */
fun <T> Flow<T>.dropBreadcrumb(): Flow<T> {
  // Built when the flow is assembled, so the trace points at the caller rather than the collector.
  val breadcrumb = BreadcrumbException()
  return catch { throw BreadcrumbException(cause = it).apply { stackTrace = breadcrumb.stackTrace } }
}

fun <E> SendChannel<E>.offerCatching(element: E): Boolean =
  runCatching { trySend(element).isSuccess }.getOrDefault(false)

/**
 * Retries this flow while [shouldRetry] allows it, waiting 1 s before the first retry and 1.5 times
 * longer before each further one, up to 10 s. The wait is reset whenever a value is emitted.
 */
fun <T> Flow<T>.retryExponential(shouldRetry: (Throwable) -> Boolean): Flow<T> = flow {
  var delayTimer: Long = 1000

  this@retryExponential
      .onEach { delayTimer = 1000 }
      .retry {
        if (shouldRetry(it)) {
          delay(delayTimer)

          // The wait grows 1000, 1500, 2250, 3375 ms and so on, capped at 10 000 ms.
          delayTimer = (delayTimer * 1.5).toLong()
          if (delayTimer > 10_000) delayTimer = 10_000
          true
        } else false
      }
      .collect { emit(it) }
}

/** The value if this has already completed with one, else null; never waits. */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Deferred<T>.completedOrNull(): T? =
  if (isCompleted) runCatching { getCompleted() }.getOrNull() else null
