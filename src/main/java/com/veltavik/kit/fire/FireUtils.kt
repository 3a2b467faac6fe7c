package com.veltavik.kit.fire

import com.veltavik.kit.extensions.BreadcrumbException
import com.veltavik.kit.repository.Freshness
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import com.veltavik.kit.result.getOrNull
import app.result.ApiError
import app.result.NetworkError
import app.result.NotFoundError
import app.result.UnauthorizedError
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import app.navigation.EditStopAction
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Result
import com.veltavik.kit.result.Success
import com.google.firebase.storage.CancellableTask
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

public suspend fun <T> Task<T>.awaitAsResult(): Result<T, ApiError> {
  return try {
    Success(await())
  } catch (e: FirebaseFirestoreException) {
    // Only these codes map to a typed failure; any other code is rethrown, so callers see an
    // exception rather than a Failure.
    when (e.code) {
      FirebaseFirestoreException.Code.UNAVAILABLE ->
        Failure(NetworkError(e))
      // Both permission and authentication failures are reported as the same unauthorized error.
      FirebaseFirestoreException.Code.PERMISSION_DENIED,
      FirebaseFirestoreException.Code.UNAUTHENTICATED ->
        Failure(UnauthorizedError(e))
      FirebaseFirestoreException.Code.NOT_FOUND ->
        Failure(NotFoundError(e))
      else ->
        throw BreadcrumbException("Unknown Firestore error ${e.code}", e)
    }
  }
}

public suspend fun <T> CancellableTask<T>.awaitCancellable(): T {
  // If completed return either result or exception
  if (isComplete) {
    // An exception takes precedence over cancellation, matching the order used in the completion
    // listener below.
    exception?.let { throw it }
    if (isCanceled) throw CancellationException("Task $this was cancelled normally.")
    return result
  }
  // The listener only resumes while the continuation is active, so a completion arriving after
  // cancellation is ignored.
  return suspendCancellableCoroutine { cont ->
    addOnCompleteListener {
      if (cont.isActive) {
        exception?.let { e -> cont.resumeWithException(e) }
          ?: if (isCanceled) {
            cont.cancel()
          } else {
            cont.resume(result)
          }
      }
    }

    // Cancelling the coroutine cancels the task too, so the work does not outlive its caller.
    cont.invokeOnCancellation { cancel() }
  }
}

/**
 * Delete a collection from a [FireRepositoryManager]
 * @param query to fetch the collection
 */
public suspend fun FireRepositoryManager.deleteCollection(query: Query, action: EditStopAction?) {
  // A failed or empty query result returns before any write is started, so nothing is deleted and
  // runWrite is never called.
  val documents = (getQueryResult(query, Freshness.SERVER_OR_FALLBACK).getOrNull() as QuerySnapshot?)?.documents ?: return
  runWrite(action) { transaction ->
    documents.forEach { document ->
      transaction.delete(document.reference)
    }
  }
}

public fun Map<*, *>.flattenDocument(): Map<String, Any?> {
  return LinkedHashMap<String, Any?>().apply {
    // Nested maps become dotted keys: {"a": {"b": 1, "c": {"d": 2}}} yields "a.b" = 1 and "a.c.d"
    // = 2; an empty nested map adds no key at all.
    this@flattenDocument.entries.forEach { (key, value) ->
      if (value is Map<*, *>) {
        value.flattenDocument().forEach { (childKey, childValue) ->
          put("$key.$childKey", childValue)
        }
      } else {
        put("$key", value)
      }
    }
  }
}

/**
 * Convert [Freshness] to a Firestore [Source].
 */
public fun Freshness.toSource(): Source = when (this) {
  // Reads that need no fresh data come from the cache only, so they never reach the server here.
  Freshness.NOT_REQUIRED,
  Freshness.LOCAL -> Source.CACHE
  // The default source tries the server and falls back to the cache when it is unreachable.
  Freshness.SERVER_OR_FALLBACK -> Source.DEFAULT
  Freshness.SERVER_OR_FAIL -> Source.SERVER
}

/**
 * Updates the document with [data], flattening nested maps into dotted field paths.
 */
public fun DocumentReference.updateDocument(data: Map<String, Any?>): Task<Void> =
  update(data.flattenDocument())

/**
 * Returns the value of the field as a boolean,
 * or `null` if the field is not present or the value cannot be cast to [Boolean]..
 */
public fun Map<String, Any?>.getBoolean(key: String): Boolean? = (this[key]) as? Boolean

/**
 * Returns the value of the field as a [DocumentReference],
 * or `null` if the field is not present or the value cannot be cast to [DocumentReference].
 */
public fun Map<String, Any?>.getDocumentReference(key: String): DocumentReference? =
  this[key] as? DocumentReference

/**
 * Returns the value of the field as a Int.
 * The integer conversion is done using [Number]. If the field is not an instance of this class,
 * `null` is returned.
 */
public fun Map<String, Any?>.getInteger(key: String): Int? = (this[key])?.let { it as? Number }?.toInt()

/**
 * Returns the value of the field as a [List]. If the field is not an instance of this class, `null` is returned.
 */
@Suppress("UNCHECKED_CAST")
public fun <T : Any?> Map<String, Any?>.getList(key: String): List<T>? = this[key] as? List<T>

/**
 * Returns the value of the field as a [Map]. If the field is not an instance of this class, `null` is returned.
 */
@Suppress("UNCHECKED_CAST")
public fun Map<String, Any?>.getMap(key: String): Map<String, Any?>? = this[key] as? Map<String, Any?>

/**
 * A reusable Firebase Flow builder.
 *
 * @param block Attaches a Firestore snapshot listener and returns its ListenerRegistration.
 * @param registrations Keeps track of the active registration while the flow is collected.
 */
fun <T> firebaseFlowBuilder(
  block: (EventListener<T>) -> ListenerRegistration,
  registrations: ListenerRegistrations
): Flow<T> = callbackFlow {
  val registration = block(ProducerEventListener(this))
  // The registration is tracked for as long as the flow is collected and dropped when collection
  // ends.
  registrations.add(registration)
  awaitClose {
    // Removing the listener first stops further events before the registration leaves the tracked
    // set.
    registration.remove()
    registrations.remove(registration)
  }
}
