/*
 * Turns callback-style tasks into suspending calls and adds small helpers for the data layer.
 * awaitTask returns a finished task's outcome straight away. Otherwise it suspends until the
 * task's completion listener fires, and it cancels the task if the coroutine is cancelled first.
 * deleteCollection reads a collection through the manager and deletes all of its documents inside
 * one batch from runBatch. The map extensions read typed values out of loosely typed maps and give
 * null when the key is absent or the value has another type.
 */
package com.veltavik.data

import com.veltavik.kit.fire.FireRepositoryManager
import com.veltavik.kit.repository.RepositoryWriter
import com.github.michaelbull.result.get
import com.google.firebase.firestore.d_2
import com.google.firebase.storage.b_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend inline fun <T : Any> awaitTask(task: b_2<T>): T {
    // fast path
    if (task.isComplete) {
        // The exception is checked before isCanceled, so a task that failed rethrows its own error
        // rather than a CancellationException.
        val e = task.exception
        if (e != null) {
            throw e
        }

        if (task.isCanceled) {
            throw CancellationException("Task $task was cancelled normally.")
        }

        return task.result
    }

    return suspendCancellableCoroutine { cont ->
        task.addOnCompleteListener {
            // If the coroutine is no longer active, the task's outcome is dropped instead of being
            // delivered to a continuation that has already finished.
            if (cont.isActive) {
                val e = task.exception
                when {
                    e == null -> {
                        if (task.isCanceled) {
                            // A cancelled task with no exception cancels the continuation, so the
                            // caller sees a CancellationException.
                            cont.cancel(null)
                        } else {
                            cont.resume(task.result)
                        }
                    }
                    else -> {
                        cont.resumeWithException(e)
                    }
                }
            }
        }
        // Cancellation also runs the other way: cancelling the waiting coroutine cancels the task.
        cont.invokeOnCancellation {
            task.cancel()
        }
    }
}

suspend fun FireRepositoryManager.deleteCollection(
    path: d_2,
    writer: RepositoryWriter,
) {
    // An error result from get() or a null documents list returns early, so no batch is run and
    // nothing is deleted.
    val docs = getCollection(path).get()?.documents ?: return
    runBatch(writer) {
        for (doc in docs) {
            it.delete(doc.reference)
        }
    }
}

/**
 * This is a strict cast, so a stored string such as "true" reads as null.
 */
fun Map<String, Any?>.getBoolean(key: String): Boolean? = get(key) as? Boolean
fun Map<String, Any?>.getDouble(key: String): Double? = (get(key) as? Number)?.toDouble()
/**
 * Any Number is accepted and converted, so a stored 3.9 reads as 3.
 */
fun Map<String, Any?>.getInteger(key: String): Int? = (get(key) as? Number)?.toInt()
