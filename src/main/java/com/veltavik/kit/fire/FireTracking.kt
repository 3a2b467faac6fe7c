/*
 * Connects Firestore listeners to coroutine flows and logs failed results. ProducerEventListener
 * feeds snapshot events into a flow's producer, the registration interfaces keep track of attached
 * listeners, and reportFailure logs a failure in passing without changing it.
 */
package com.veltavik.kit.fire

import app.error.logging.LogBroadcaster
import app.result.ApiError
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.veltavik.kit.result.Result
import kotlinx.coroutines.channels.ProducerScope

/** Receives how many documents a Firestore read brought from the server. */
interface CountRecorder {
  fun record(count: Int)
}

/** The snapshot listeners that are attached while their flows are collected. */
interface ListenerRegistrations {
  fun add(registration: ListenerRegistration)
  fun remove(registration: ListenerRegistration)
}

/** Keeps the app's active Firestore listener registrations. */
interface RegistrationTracker : ListenerRegistrations

/** Hands snapshot events to a flow's producer; an error closes the flow with it. */
class ProducerEventListener<T>(private val scope: ProducerScope<T>) : EventListener<T> {
  /**
   * An error closes the channel with that exception, so collectors receive it. An event with
   * neither a value nor an error is dropped.
   */
  override fun onEvent(value: T?, error: FirebaseFirestoreException?) {
    if (error != null) {
      scope.close(error)
    } else if (value != null) {
      // trySend does not suspend inside the listener callback, so the callback returns at once.
      scope.trySend(value)
    }
  }
}

/** Logs the error of a failed result, with [message] as its label when given; returns the result unchanged. */
fun <T> Result<T, ApiError>.reportFailure(logger: LogBroadcaster, message: String?): Result<T, ApiError> {
  if (this is Result.Failure) {
    val e = error.throwable
    // With a message, the original throwable becomes the cause, so the log keeps both the label
    // and the original stack trace.
    logger.logError(if (message != null) Exception(message, e) else e)
  }
  return this
}
