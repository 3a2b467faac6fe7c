/*
 * Runs the delivery sheet through mutable fields (selected outcome, signature, photos, pending
 * capture file, stop, location, submitting) that refresh folds into the base view model's state.
 * Loading the stop, picking or clearing an outcome, capturing or deleting proof and submitting
 * each update those fields and then call refresh. Capture takes two steps: a start function stores
 * a pending file and sends an event, and the matching added callback takes that file once the
 * capture screen returns. Submit hands everything to MarkAsDone and dismisses only on success.
 */
package com.veltavik.ui.delivery

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import analytics.EventDispatcher
import app.di2.StopFetcher
import app.links.AutoOpenPreferences
import app.location.LocationSource
import app.model.Stop
import app.text.ResourceString
import app.ui.callbacks.DeliveryEvent
import app.ui.callbacks.DeliveryState
import com.eltavo.route_optimiser.R
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.StopActivity
import com.veltavik.domain.interactors.MarkAsDone
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.getOrNull
import com.veltavik.kit.ui.extensions.launchInViewModel
import com.veltavik.kit.ui.viewmodel.requireArgs
import com.veltavik.ui.delivery.signature.SignatureResult
import com.veltavik.utils.DeepLinkManager
import storage.FileStorage
import ui.viewmodel.BaseViewModel

/** Why the delivery sheet was closed without being submitted. */
enum class TrackingReason { UserInput }

/**
 * The delivery sheet: the driver picks what happened at the stop (one of the [PackageState]s of a
 * delivered, picked-up or failed attempt), may add a signature and photos as proof (files in
 * [fileStorage]) and notes, and submits, which marks the stop done.
 */
class DeliveryViewModel internal constructor(
  handle: SavedStateHandle,
  private val application: Application,
  internal val fileStorage: FileStorage,
  private val markAsDone: MarkAsDone,
  private val locationSource: LocationSource,
  @Suppress("UNUSED_PARAMETER") deepLinkManager: DeepLinkManager,
  stopFetcher: StopFetcher,
  internal val autoOpenPreferences: AutoOpenPreferences,
  internal val eventTracking: EventDispatcher,
) : BaseViewModel<DeliveryState, DeliveryEvent>({ initialState(handle.requireArgs()) }) {

  // The same arguments that built the initial state; success decides between failure and success
  // outcomes.
  private val args = handle.requireArgs<DeliveryArgs>()

  val context: Context get() = application

  /** The outcome the driver picked; null while the options are shown. */
  var selectedPackage: PackageState? = null
  var signature: Uri? = null
  var photos: List<Uri> = emptyList()
  /** The file a signature or photo capture that is under way writes to. */
  var pendingUri: Uri? = null
  /** Set when a capture screen was opened by itself (auto-open), so its outcome is tracked. */
  var autoOpenTriggered = false

  // Null until the stop loads; while it is null the screen shows loading and submit returns early.
  private var stop: Stop? = null
  // The last known position, kept when a later lookup times out.
  private var location: Point? = null
  // Blocks a second submit while MarkAsDone runs and keeps loading shown meanwhile.
  private var submitting = false

  init {
    launchInViewModel {
      // When the load gives no stop, stop stays null, so the sheet stays loading.
      stop = stopFetcher.loadStop(args.stop, Freshness.LOCAL).getOrNull()
      refresh()
    }
  }

  fun refresh() {
    val selected = selectedPackage
    val stop = stop
    setState {
      // The options are rebuilt from the loaded stop's activity, falling back to delivery before
      // it loads. A pickup stop therefore switches from delivered to picked-up options once it
      // loads.
      val options = optionsFor(args.success, stop?.activity ?: StopActivity.DELIVERY)
      // Options show while nothing is picked and inputs once something is. The dropdown shows the
      // pick, or the first option when there is none.
      copy(
        stop = stop,
        options = options,
        subtitle = stop?.address?.line1().orEmpty(),
        showOptions = selected == null,
        showInputFields = selected != null,
        dropdownItem = selected ?: options.first(),
        showSigneeName = selected in signatureStates,
        signature = this@DeliveryViewModel.signature,
        photos = this@DeliveryViewModel.photos,
        loading = stop == null || submitting,
      )
    }
  }

  /** The chosen outcome's row was tapped: the options are shown again to change it. */
  fun markDone() {
    selectedPackage = null
    refresh()
  }

  /** Back first returns from the proof inputs to the options; true when it was used so. */
  fun handleBackPressed(): Boolean {
    // With fewer than two options there is nothing else to pick, so back is left to the caller.
    if (selectedPackage == null || currentState.options.size < 2) return false
    markDone()
    return true
  }

  /** The sheet was closed without submitting: proof captured for it is not kept. */
  fun userInitiatedDismiss(@Suppress("UNUSED_PARAMETER") reason: TrackingReason) {
    // The pending file is deleted too, since a capture that never reported back leaves it
    // referenced nowhere else.
    listOfNotNull(signature, pendingUri).plus(photos).forEach(fileStorage::deleteFile)
    signature = null
    photos = emptyList()
    pendingUri = null
  }

  fun updateLocation() {
    // Waits up to LOCATION_TIMEOUT_MS; a timeout keeps the previous location rather than clearing
    // it.
    launchInViewModel { location = locationSource.awaitLocation(LOCATION_TIMEOUT_MS) ?: location }
  }

  fun askForSignature() = startSignature()

  fun askForPicture() = startPhoto()

  fun startSignature() {
    // Each capture gets a file from the storage root and remembers it as pending until the
    // matching added callback takes it.
    val uri = fileStorage.getRootUri()
    pendingUri = uri
    sendEvent(DeliveryEvent.OpenSignature(uri))
  }

  fun startPhoto() {
    val uri = fileStorage.getRootUri()
    pendingUri = uri
    sendEvent(DeliveryEvent.OpenCamera(uri))
  }

  /** The signature screen saved a signature into the pending file. */
  fun onSignatureAdded(@Suppress("UNUSED_PARAMETER") result: SignatureResult) {
    // Without a pending file the result is ignored. Clearing it first means a repeated callback
    // cannot add the same file twice.
    val uri = pendingUri ?: return
    pendingUri = null
    // Only an auto-opened capture is tracked, and the flag is cleared so the next capture is not
    // counted.
    if (autoOpenTriggered) {
      eventTracking.dispatch(DriverEvents.PodAutoSignatureConfirmed)
      autoOpenTriggered = false
    }
    // A new signature replaces the previous one.
    signature?.let(fileStorage::deleteFile)
    signature = uri
    refresh()
  }

  /** The camera wrote a photo into the pending file. */
  fun onPhotoAdded() {
    val uri = pendingUri ?: return
    pendingUri = null
    if (autoOpenTriggered) {
      eventTracking.dispatch(DriverEvents.PodAutoCameraConfirmed)
      autoOpenTriggered = false
    }
    // Photos accumulate in capture order; only the signature is replaced.
    photos = photos + uri
    refresh()
  }

  fun tappedDeleteSignature() {
    signature?.let(fileStorage::deleteFile)
    signature = null
    refresh()
  }

  fun tappedDeletePhoto(uri: Uri) {
    fileStorage.deleteFile(uri)
    photos = photos - uri
    refresh()
  }

  /** Marks the stop done with the picked outcome, the proof and the notes, then closes. */
  fun tappedSubmit(internalNotes: String, signeeName: String, notesForRecipient: String) {
    // Submit needs a loaded stop, a picked outcome and no submit already running; otherwise it
    // returns without a word.
    val stop = stop ?: return
    val state = selectedPackage ?: return
    if (submitting) return
    submitting = true
    // Refreshed before the call so the screen shows loading while it runs.
    refresh()
    launchInViewModel {
      val result = markAsDone(
        stop = stop,
        wasDelivered = args.success,
        notesForDriver = notesForRecipient,
        signeeName = signeeName,
        internalNotesByDriver = internalNotes,
        status = state,
        photos = photos,
        signature = signature,
        currentLocation = location,
        processType = args.via,
        sendProofOfDelivery = signature != null || photos.isNotEmpty(),
      )
      // Submitting is reset whatever the result, so a failed submit can be tried again; only
      // success dismisses.
      submitting = false
      refresh()
      if (result.isOk) sendEvent(DeliveryEvent.Dismiss)
    }
  }

  companion object {
    private const val LOCATION_TIMEOUT_MS = 5_000L

    /** Outcomes handed to a person, where the signee's name is asked for. */
    private val signatureStates = setOf(PackageState.DELIVERED_TO_RECIPIENT, PackageState.DELIVERED_TO_THIRD_PARTY)

    /** The outcomes offered: delivered or picked up (by the stop's activity) when it succeeded, else failed. */
    internal fun optionsFor(success: Boolean, activity: StopActivity): List<PackageState> =
      PackageState.entries.filter {
        when {
          // Outcomes are picked by enum name prefix: FAILED_ when unsuccessful, else PICKED_UP_
          // for pickups and DELIVERED_ otherwise. Example: a successful pickup offers only the
          // PICKED_UP_ entries, in declaration order.
          !success -> it.name.startsWith("FAILED_")
          activity == StopActivity.PICKUP -> it.name.startsWith("PICKED_UP_")
          else -> it.name.startsWith("DELIVERED_")
        }
      }

    private fun initialState(args: DeliveryArgs): DeliveryState {
      // The stop is not loaded yet, so delivery options are assumed; refresh replaces them once
      // the stop's activity is known.
      val options = optionsFor(args.success, StopActivity.DELIVERY)
      return DeliveryState(
        title = ResourceString(if (args.success) R.string.delivery_successfully_title else R.string.delivery_failed_title),
        signeeNameLabel = ResourceString(R.string.stop_recipient_name),
        stopId = args.stop,
        success = args.success,
        via = args.via,
        stop = null,
        options = options,
        subtitle = "",
        showOptions = true,
        showInputFields = false,
        signature = null,
        photos = emptyList(),
        showTitle = true,
        showSigneeName = false,
        dropdownItem = options.first(),
        loading = true,
        showAddPhoto = true,
      )
    }
  }
}
