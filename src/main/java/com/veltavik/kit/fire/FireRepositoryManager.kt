/*
 * Wraps Firestore reads, writes and snapshot listeners in Result values and flows. One-shot reads
 * retry a failed cache read against the default source, report the final failure to the
 * LogBroadcaster, and pass the number of non-cached snapshots to CountRecorder. Listener flows
 * record the same count on every emission. Writes go through FireBatchWriter instances from the
 * provider: runWrite either commits a writer it fetched itself or only adds to a writer passed in
 * as an action, which dispatch commits.
 */
package com.veltavik.kit.fire

import app.result.ApiError
import app.result.NotFoundError
import app.navigation.EditStopAction
import app.navigation.EditStopHost
import com.veltavik.kit.extensions.retryExponential
import com.veltavik.kit.repository.Freshness
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.FirebaseFirestoreException.Code
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import app.dispatch.DispatcherProvider
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.tasks.await
import app.error.logging.LogBroadcaster
import com.veltavik.kit.result.Result
import kotlinx.coroutines.flow.flowOn

class FireRepositoryManager(
  private val firestore: FirebaseFirestore,
  private val writerProvider: Provider<FireBatchWriter>,
  private val errorReporter: LogBroadcaster,
  private val config: DispatcherProvider,
  private val countRecorder: CountRecorder,
  private val registrationTracker: RegistrationTracker,
) : EditStopHost {

  override fun dispatch(action: EditStopAction) {
    // Any EditStopAction that is not a FireBatchWriter throws IllegalArgumentException before
    // anything is committed.
    require(action is FireBatchWriter) { "Invalid batch writer" }
    action.commit()
  }

  override suspend fun await() {
    firestore.waitForPendingWrites().await()
  }

  override fun currentAction(): EditStopAction = writerProvider.get()

  suspend fun getDocumentResult(
    documentReference: DocumentReference,
    freshness: Freshness = Freshness.SERVER_OR_FALLBACK,
  ): Result<DocumentSnapshot, ApiError> {
    var result = documentReference.get(freshness.toSource()).awaitAsResult()

    // A failed cache read falls back to the default source
    if (result is Result.Failure && freshness.toSource() == Source.CACHE) {
      result = documentReference.get(Source.DEFAULT).awaitAsResult()
    }

    // Firestore returns a successful snapshot for a missing document, so it is turned into
    // NotFoundError here. This happens before counting, so missing documents are never recorded.
    if (result is Result.Success) {
      val value = result.value
      result = if (value.exists()) {
        Result.Success(value)
      } else {
        Result.Failure(NotFoundError(null))
      }
    }

    if (result is Result.Success) {
      reportServerSnapshotCount(listOf(result.value))
    }

    // Only the final result is reported, so a failed cache read followed by a successful default
    // read logs nothing.
    result.reportFailure(errorReporter, null)
    return result
  }

  suspend fun getQueryResult(
    query: Query,
    freshness: Freshness,
  ): Result<QuerySnapshot, ApiError> {
    var result = query.get(freshness.toSource()).awaitAsResult()

    // A failed cache read falls back to the default source
    if (result is Result.Failure && freshness.toSource() == Source.CACHE) {
      result = query.get(Source.DEFAULT).awaitAsResult()
    }

    if (result is Result.Success) {
      reportServerSnapshotCount(result.value)
    }

    result.reportFailure(errorReporter, null)
    return result
  }

  // Records how many of the snapshots were not served from the local cache
  fun reportServerSnapshotCount(snapshots: Iterable<DocumentSnapshot>) {
    // A QuerySnapshot is iterated as its documents. For example, three snapshots with one from
    // cache records 2.
    val serverCount = snapshots.count { !it.metadata.isFromCache }
    countRecorder.record(serverCount)
  }

  suspend fun runWrite(
    action: EditStopAction?,
    block: suspend (FireBatchWriter) -> Any?,
  ) {
    // Without an action, the block's writes are committed as soon as it returns, and a throwing
    // block skips the commit. With an action, nothing is committed here.
    if (action == null) {
      val tempWriter = writerProvider.get()
      block(tempWriter)
      tempWriter.commit()
    } else {
      require(action is FireBatchWriter) { "Invalid batch writer" }
      block(action)
    }
  }

  fun documentFlow(
    documentReference: DocumentReference,
  ): Flow<DocumentSnapshot> = firebaseFlow(documentReference::addSnapshotListener)
    .onEach { snapshot -> reportServerSnapshotCount(listOf(snapshot)) }

  fun queryFlow(
    query: Query,
  ): Flow<QuerySnapshot> = firebaseFlow(query::addSnapshotListener)
    .onEach { snapshots -> reportServerSnapshotCount(snapshots) }

  /**
   * flowOn moves listener registration and retries onto the IO dispatcher. The onEach counting
   * added by documentFlow and queryFlow sits below flowOn, so it runs in the collector's context.
   */
  fun <T> firebaseFlow(
    block: (EventListener<T>) -> ListenerRegistration,
  ): Flow<T> = firebaseFlowBuilder(block, registrationTracker)
    .retryExponential { e ->
      errorReporter.logError(e)
      // The predicate logs every error it receives. It answers true only for Firestore exceptions
      // whose code is not FAILED_PRECONDITION.
      e is FirebaseFirestoreException && e.code != Code.FAILED_PRECONDITION
    }.flowOn(config.io())
}
