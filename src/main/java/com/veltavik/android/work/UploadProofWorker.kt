/*
 * Reads a stop identifier and proof-of-delivery file URIs from the work input, builds proof
 * attachments and passes them to the upload interactor. The outcome maps to a WorkManager result.
 * A single "uri" with a valid "reason" takes precedence over the separate "signature" and "photos"
 * keys.
 */
package com.veltavik.android.work

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.error.logging.LogBroadcaster
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.domain.interactors.UploadProof
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.result.NotFoundError
import proof.ProofAttachments
import androidx.work.Data
import java.util.concurrent.CancellationException

class UploadProofWorker @AssistedInject constructor(
  @Assisted appContext: Context,
  @Assisted private val workerParameters: WorkerParameters,
  private val uploadProof: UploadProof,
  private val logger: LogBroadcaster,
) : CoroutineWorker(appContext, workerParameters) {

  override suspend fun doWork(): Result {
    val inputData = workerParameters.inputData

    // The array holds the stop id at index 0, the route id at index 1 and an optional collection
    // at index 2. Without the array, the !! below throws before any upload is attempted.
    val stopId = inputData.getStringArray("stop_id").let {
      if (it == null) {
        null
      } else {
        // With only two elements the route falls back to the default collection; for example,
        // ["s1", "r1"] gives RouteId("r1", Default).
        val collection = it.getOrNull(2)
        StopId(
          id = it[0],
          routeId = if (collection == null) {
            RouteId(id = it[1], collection = RouteCollection.Default)
          } else {
            RouteId.create(it[1], collection)
          }
        )
      }
    }!!

    val proofUri = inputData.getUriOrNull("uri")

    // An unknown state name makes valueOf throw, so the state becomes null and the separate
    // signature and photo keys are used instead.
    val proofState = try {
      inputData.getString("reason")?.let {
        PackageState.valueOf(it)
      }
    } catch (e: Exception) {
      null
    }

    val proofPhotoUris = try {
      inputData.getStringArray("photos")?.map {
        Uri.parse(it)
      }
    } catch (e: Exception) {
      null
    }

    val signatureUri = inputData.getUriOrNull("signature")

    val signatureStates =
      setOf(
        PackageState.DELIVERED_TO_RECIPIENT,
        PackageState.DELIVERED_TO_THIRD_PARTY
      )

    val photoStates = setOf(
      PackageState.DELIVERED_TO_SAFE_PLACE,
    )

    // The single file becomes the signature for the two delivered-to-person states and a photo for
    // the safe-place state. For any other state it is dropped.
    val attachments = if (proofUri != null && proofState != null) {
      ProofAttachments(
        signatureFile = if (proofState in signatureStates) {
          proofUri
        } else {
          null
        },
        photoFiles = if (proofState in photoStates) {
          listOf(proofUri)
        } else {
          emptyList()
        }
      )
    } else {
      ProofAttachments(
        signatureFile = signatureUri,
        photoFiles = proofPhotoUris.orEmpty()
      )
    }

    try {
      val result = uploadProof(stopId, attachments)
      if (result.isOk) {
        return Result.success()
      } else {
        // A NotFoundError ends the work for good; any other error is retried later.
        return if (result.error is NotFoundError) {
          Result.failure()
        } else {
          Result.retry()
        }
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      logger.logError(e)
      return Result.retry()
    }
  }
}

/** A URI stored in work data as its string form, or null when the key is absent. */
private fun Data.getUriOrNull(key: String): Uri? = getString(key)?.let(Uri::parse)
