/*
 * Schedules proof uploads through WorkManager. setStopState packs the stop's ids and proof file
 * paths into input data for an UploadProofWorker that waits for a connected network, and resetStop
 * cancels that work. Both methods use the same unique name built from the stop id, so each stop
 * has one work slot.
 */
package app.di4

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.repository.StopStateStore
import com.veltavik.android.work.UploadProofWorker
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.StopId
import proof.ProofAttachments

/**
 * Implementation of [StopStateStore] that schedules a worker to upload the proof of some stop.
 */
class ProofUploadScheduler(private val workManager: WorkManager) : StopStateStore {
  override fun setStopState(stopId: StopId, attachments: ProofAttachments) {
    val workRequest = OneTimeWorkRequest.Builder(UploadProofWorker::class.java)
      .setConstraints(
        Constraints.Builder()
          .setRequiredNetworkType(NetworkType.CONNECTED)
          .build()
      )
      .setInputData(
        Data.Builder()
          .putStringArray("stop_id", arrayOf(stopId.id, stopId.routeId.id, (stopId.routeId.collection as? RouteCollection.Team)?.id))
          .putStringArray("photos", attachments.photoFiles.map { it.toString() }.toTypedArray())
          .apply { attachments.signatureFile?.let { putString("signature", it.toString()) } }
          .build()
      )
      .build()

    // REPLACE cancels any still-pending upload for this stop, so a later call with newer
    // attachments takes over from an earlier one.
    workManager
      .enqueueUniqueWork("proof-$stopId", ExistingWorkPolicy.REPLACE, workRequest)
  }

  override fun resetStop(stopId: StopId) {
    workManager.cancelUniqueWork("proof-$stopId")
  }
}
