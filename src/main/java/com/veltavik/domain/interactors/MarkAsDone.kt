/*
 * Records the outcome of a waypoint stop and then notifies analytics and the stop-state store. The
 * short invoke picks a package state and forwards to the full invoke with empty notes, no
 * attachments and no location. The full invoke checks the stop type and loads the route snapshot.
 * It then writes the updated stop and the route undo in one commit, dispatches events, and finally
 * resets and optionally re-sets the stop's stored state.
 */
package com.veltavik.domain.interactors

import android.net.Uri
import analytics.EventDispatcher
import app.result.ApiError
import app.location.LocationSource
import app.model.Stop
import app.navigation.EditStopHost
import app.repository.StopRepository
import app.repository.StopStateStore
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.analytics.tracking.types.TrackedViaType
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.StopActivity
import com.veltavik.core.entity.StopType
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.commit
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import org.threeten.bp.Instant
import proof.ProofAttachments

public class MarkAsDone(
    public val eventTracking: EventDispatcher,
    public val getRouteSnapshot: GetActiveRouteSnapshot,
    public val workScheduler: StopStateStore,
    public val stopRepository: StopRepository,
    public val repositoryManager: EditStopHost,
    public val proofOfDeliveryEvent: DriverEvents.SetProofOfDelivery.ProofOfDeliveryFactory,
    public val locationProvider: LocationSource,
    public val undoCompletedRoute: UndoCompletedRoute
) {
    public suspend operator fun invoke(
        stop: Stop,
        wasDelivered: Boolean,
        currentTrackedVia: TrackedViaType
    ): Result<Unit, ApiError> {
        // Only a delivered stop depends on its activity: a DELIVERY becomes DELIVERED_TO_RECIPIENT
        // and a PICKUP becomes PICKED_UP_FROM_CUSTOMER. Any undelivered stop becomes FAILED_OTHER
        // whatever its activity.
        val status = if (wasDelivered) {
            when (stop.activity) {
                StopActivity.DELIVERY -> PackageState.DELIVERED_TO_RECIPIENT
                StopActivity.PICKUP -> PackageState.PICKED_UP_FROM_CUSTOMER
            }
        } else {
            PackageState.FAILED_OTHER
        }
        // Passes sendProofOfDelivery = false, so this path never dispatches the proof-of-delivery
        // event.
        return invoke(
            stop = stop,
            wasDelivered = wasDelivered,
            notesForDriver = "",
            signeeName = "",
            internalNotesByDriver = "",
            status = status,
            photos = emptyList(),
            signature = null,
            currentLocation = null,
            processType = currentTrackedVia,
            sendProofOfDelivery = false
        )
    }

    public suspend operator fun invoke(
        stop: Stop,
        wasDelivered: Boolean,
        notesForDriver: String,
        signeeName: String,
        internalNotesByDriver: String,
        status: PackageState,
        photos: List<Uri>,
        signature: Uri?,
        currentLocation: Point?,
        processType: TrackedViaType,
        sendProofOfDelivery: Boolean
    ): Result<Unit, ApiError> = binding {
        // A non-waypoint stop makes check throw an IllegalStateException rather than return an
        // ApiError result.
        check(stop.type == StopType.WAYPOINT) { "MarkAsDone can only be used for waypoints" }
        // If the snapshot fails, bind ends the binding block with that error, so no stop is
        // written and no event is sent.
        val snapshot = getRouteSnapshot.get(Freshness.NOT_REQUIRED).bind()
        val stopPosition = snapshot.stops?.positionOf(stop)
        // Read from the stop as passed in, before the commit sets tracked = true. CompletedStop is
        // therefore dispatched only when this stop was not tracked yet.
        val isFirstTime = !stop.tracked
        val engagementTime = Instant.now()
        val proof = ProofAttachments(
            signatureFile = signature,
            photoFiles = photos
        )
        // True with a signature alone, with one or more photos alone, or with both.
        val hasPictures = proof.signatureFile != null || proof.photoFiles.isNotEmpty()
        // photoUrls is cleared here, while the local signature and photo files travel separately
        // in proof.
        val deliveryAttempt = stop.delivery.copy(
            attempt = if (wasDelivered) Attempt.SUCCEEDED else Attempt.FAILED,
            attemptedAt = engagementTime,
            location = currentLocation,
            notesForDriver = notesForDriver,
            signeeName = signeeName,
            internalNotesByDriver = internalNotesByDriver,
            state = status,
            photoUrls = emptyList(),
            recipientNotesByDriver = null
        )

        // The stop update and undoCompletedRoute receive the same txn, so both are committed
        // together through repositoryManager.
        commit(repositoryManager, null) { txn ->
            stopRepository.updateStop(
                stop.copy(delivery = deliveryAttempt, tracked = true),
                txn
            )

            undoCompletedRoute(
                forRouteId = stop.stopId.routeId,
                action = txn
            )
        }

        if (isFirstTime) {
            eventTracking.dispatch(
                DriverEvents.CompletedStop(
                    stop = stop,
                    routeCompletionAmount = stopPosition,
                    completedVia = processType
                )
            )
        }

        if (sendProofOfDelivery) {
            eventTracking.dispatch(
                proofOfDeliveryEvent.create(
                    delivery = deliveryAttempt,
                    hasAttachment = hasPictures
                )
            )
        }

        // resetStop runs on every completion before setStopState. With no signature or photos, no
        // proof is stored afterwards.
        workScheduler.resetStop(stop.stopId)
        if (hasPictures) {
            workScheduler.setStopState(stop.stopId, proof)
        }
    }
}
