/*
 * Deletes files from Firebase Storage and uploads compressed stop images to it, returning Result
 * values. A stop upload opens the local Uri through fileManager, compresses the stream with
 * bitmapUtils into memory, then putBytes stores the bytes under a team, route and stop path and
 * answers with the download URL. StorageException failures pass through toFailure, which maps them
 * to ApiError values and rethrows cancellation.
 */
package com.veltavik.data.storage

import android.net.Uri
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.StopId
import com.veltavik.kit.fire.awaitCancellable
import com.veltavik.kit.utils.BitmapUtils
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageException
import app.result.ApiError
import app.result.NetworkError
import app.result.NotFoundError
import app.result.UnauthorizedError
import java.io.ByteArrayOutputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.tasks.await
import app.repository.ProofRepository
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Result
import com.veltavik.kit.result.Success
import storage.FileStorage

class FireStorageRepository(
  private val firebaseStorage: FirebaseStorage,
  private val bitmapUtils: BitmapUtils,
  private val fileManager: FileStorage,
) : ProofRepository {

  // ProofRepository names the delete of an uploaded file and the upload of a stop's file so.
  override suspend fun uploadPhoto(uri: Uri) = deleteFile(uri)

  /**
   * requireNotNull throws IllegalArgumentException when signatureUri is null; otherwise it becomes
   * the final path segment.
   */
  override suspend fun uploadStopPhoto(stopId: StopId, uri: Uri, signatureUri: String?) =
    putStopFile(stopId, uri, requireNotNull(signatureUri))

  suspend fun deleteFile(uri: Uri): Result<Unit, ApiError> {
    return try {
      firebaseStorage.getReferenceFromUrl(uri.toString()).delete().await()
      Success(Unit)
    } catch (e: StorageException) {
      Failure(e.toFailure())
    }
  }

  suspend fun putStopFile(
    stopId: StopId,
    uri: Uri,
    path: String,
  ): Result<Uri, ApiError> {
    // Only routes in a RouteCollection.Team collection have a team id; any other collection gives
    // null, and require then throws IllegalArgumentException.
    val teamId = (stopId.routeId.collection as? RouteCollection.Team)?.id
    require(teamId != null) {
      "Stop ID does not correspond to a team route"
    }

    // A Uri that cannot be opened gives NotFoundError instead of an exception.
    val inputStream = fileManager.openInputStreamOrNull(uri) ?: return Failure(NotFoundError(null))
    val output = ByteArrayOutputStream()
    bitmapUtils.compressImageStream(inputStream, output)

    // For team t1, route r2, stop s3 and path sig.png the object is stored at
    // teams/t1/routes/r2/stops/s3/sig.png.
    return putBytes("teams/${teamId}/routes/${stopId.routeId.id}/stops/${stopId.id}/$path", output.toByteArray())
  }

  suspend fun putBytes(path: String, bytes: ByteArray): Result<Uri, ApiError> {
    return try {
      val ref = firebaseStorage.getReference(path)
      ref.putBytes(bytes).awaitCancellable()
      // The download URL is fetched only after the upload has finished, so it points to stored
      // data.
      Success(ref.downloadUrl.await())
    } catch (e: StorageException) {
      Failure(e.toFailure())
    }
  }

  /**
   * A canceled storage task is rethrown as CancellationException so coroutine cancellation
   * propagates rather than becoming a Failure; not-authorized maps to UnauthorizedError, and every
   * other code maps to NetworkError wrapping the cause, or the exception itself when it has none.
   */
  fun StorageException.toFailure(): ApiError {
    return when (errorCode) {
      StorageException.ERROR_CANCELED -> throw CancellationException()
      StorageException.ERROR_NOT_AUTHORIZED -> UnauthorizedError(null)
      else -> NetworkError(cause ?: this)
    }
  }
}
