/*
 * Uploads a stop's optional signature and its photos concurrently, writes the returned URLs into
 * the stop's delivery, saves the stop, then deletes the local files. The stop is loaded first. A
 * load error or any upload error returns Err at once, so the stop is not updated and no files are
 * deleted.
 */
package com.veltavik.domain.interactors

import android.net.Uri
import app.result.ApiError
import com.veltavik.core.entity.StopId
import com.veltavik.kit.repository.Freshness
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import com.github.michaelbull.result.getOrElse
import com.veltavik.kit.result.getOrElse
import storage.FileStorage
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import proof.ProofAttachments
import app.di2.StopFetcher
import app.repository.ProofRepository

class UploadProof(
  private val storageRepository: ProofRepository,
  private val getStop: StopFetcher,
  private val updateStops: UpdateStopsAndResetRoute,
  private val fileManager: FileStorage,
) {
  suspend operator fun invoke(stopId: StopId, attachments: ProofAttachments): Result<Unit, ApiError> {
    val stop = getStop.loadStop(stopId, Freshness.SERVER_OR_FALLBACK)
      .getOrElse { return Err(it) }

    // All uploads are started before any await, so they run in parallel. The scope returns only
    // when every upload has finished.
    val successResponse = coroutineScope {
      val signatureResult = attachments.signatureFile?.let { file ->
        async {
          storageRepository.uploadStopPhoto(stopId, file, "signature.jpg")
        }
      }
      // Each photo is named by its position, such as photo_0.jpg and photo_1.jpg, so the names
      // within one stop do not collide.
      val photoResults = attachments.photoFiles.mapIndexed { index, file ->
        async { storageRepository.uploadStopPhoto(stopId, file, "photo_$index.jpg") }
      }
      val signatureUploadResult = signatureResult?.await()
      val photoUploadResults = photoResults.awaitAll()

      // The first Err, checking the signature and then the photos in order, becomes the result.
      // Otherwise the photo URLs keep the order of the input files.
      binding<SuccessfulUploadResponse, ApiError> {
        SuccessfulUploadResponse(
          signatureUrl = signatureUploadResult?.bind(),
          photoUrls = photoUploadResults.map { it.bind() },
        )
      }
    }.getOrElse { return Err(it) }

    val deliveryWithPhotos = stop.delivery.copy(
      photoUrls = successResponse.photoUrls,
      signatureUrl = successResponse.signatureUrl,
    )
    updateStops(stop.copy(delivery = deliveryWithPhotos))

    // Files are deleted only after every upload succeeded and the stop was updated. Any earlier
    // failure leaves them on disk.
    attachments.signatureFile?.let { fileManager.deleteFile(it) }
    attachments.photoFiles.forEach { fileManager.deleteFile(it) }

    return Ok(Unit)
  }

  data class SuccessfulUploadResponse(
    val signatureUrl: Uri? = null,
    val photoUrls: List<Uri> = emptyList(),
  )
}
