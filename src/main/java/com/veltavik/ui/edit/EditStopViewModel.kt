/*
 * Backs a stop-editing screen. The initial state comes from the navigation args, and the stop is
 * then mirrored from the repository. Each user edit is a function that is applied to the current
 * stop and also kept in a pending list. When the repository emits the stop again, the pending
 * edits are replayed over it so unsaved changes are not lost. save writes the edited stop through
 * updateStops under a mutex and empties the list; it runs after place-in-vehicle and address
 * changes and when the view model is cleared. Deleting or duplicating ends the screen by setting a
 * dismiss event in the state.
 */
package com.veltavik.ui.edit

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di2.StopFetcher
import app.editstop.EditStopEvent
import app.editstop.EditStopState
import app.links.AutoOpenPreferences
import app.links.DeepLinkEvent
import app.links.EditingContext
import app.model.Stop
import app.repository.StopRepository
import app.stop.detail.StopProperties
import app.stop.detail.StopPropertiesFactory
import com.veltavik.kit.result.Result
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.components.AppPredicate
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.OptimizationOrder
import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.core.entity.StopActivity
import com.veltavik.ui.search.AddressPickerArgs
import com.veltavik.ui.search.AddressPickerResult
import org.threeten.bp.Duration
import org.threeten.bp.LocalTime
import com.veltavik.domain.interactors.DeleteStop
import com.veltavik.domain.interactors.DuplicateStop
import com.veltavik.domain.interactors.UpdateStopsAndResetRoute
import com.veltavik.kit.EventQueue
import com.veltavik.kit.extensions.collectIn
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.ui.extensions.launchInViewModel
import com.veltavik.kit.ui.viewmodel.requireArgs
import analytics.EventDispatcher
import app.core.Consumable
import ui.viewmodel.BaseViewModel
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import places.PlaceManager
import com.eltavo.route_optimiser.R

@StabilityInferred(parameters = 0)
public class EditStopViewModel internal constructor(
  handle: SavedStateHandle,
  getStop: StopFetcher,
  stopRepository: StopRepository,
  private val application: Application,
  private val updateStops: UpdateStopsAndResetRoute,
  private val deleteStop: DeleteStop,
  private val eventTracking: EventDispatcher,
  private val userFlowManager: AutoOpenPreferences,
  internal val appPredicate: AppPredicate,
  internal val stopPropertiesFormatter: StopPropertiesFactory,
  internal val placeManager: PlaceManager,
  internal val duplicateStop: DuplicateStop,
  private val eventBus: EventQueue<DeepLinkEvent>,
) : BaseViewModel<EditStopState, EditStopEvent>({
  /**
   * The state takes the stop and the new-stop, indicator and actions flags from the args; the
   * remaining positional fields start as false, empty strings, a blank StopProperties or null.
   */
  val args = handle.requireArgs<EditStopArgs>()
  EditStopState(
    args.stop, null, args.isNewStop, args.hasUpdatedIndicator, args.showActions,
    false, false, "", false, "", false, StopProperties(), null, null,
  )
}) {
  // Set once the stop has been deleted, so a later save, such as the one from onCleared, does not
  // write the removed stop back.
  private var isDeleted = false
  // Pending edits mark the stop as dirty and are replayed over the stop when the repository emits
  // it again; save writes the current state.stop.
  internal val pendingEdits = mutableListOf<(Stop) -> Stop>()
  // The route's stops, read once from local storage in init. Until that fetch finishes this is
  // empty, so pickPlaceInVehicle would pass an empty collection.
  private var stops: Collection<Stop> = emptySet()
  // The emptiness check and the clear run under this lock, so when two saves overlap only one of
  // them sends the pending edits.
  private val saveMutex = Mutex()

  init {
    val args = handle.requireArgs<EditStopArgs>()

    // Every emission from the repository goes through updateState, which replays the edits that
    // have not been saved yet.
    stopRepository
      .observeStop(currentState.id)
      .collectIn(viewModelScope) { stop -> updateState(stop) }

    launchInViewModel {
      val stopId = currentState.id
      stops = stopRepository.fetchStops(stopId.routeId, Freshness.LOCAL)

      // For a newly added stop, the label counts the route's stops that share its address lines,
      // ignoring case, and the stop itself is included. For example, a third stop at one address
      // gives 3 and the "added x times" text, while a stop alone at its address gets the plain
      // "added" text.
      if (currentState.hasAddedIndicator) {
        // If the stop is missing from the fetched list, no status is shown.
        val stop = stops.firstOrNull { it.stopId == currentState.id } ?: return@launchInViewModel
        val stopCountInAddress = stops.count { other -> stop.address equalsIgnoringCase other.address }

        setState {
          copy(
            hasUpdatedIndicator = true,
            showStatus = true,
            statusLabel = when {
              stopCountInAddress > 1 -> application.getString(R.string.added_x_times, stopCountInAddress)
              else -> application.getString(R.string.added)
            },
          )
        }

        // After 200 ms, the place-in-vehicle picker opens on its own, but only for a new stop
        // while an editing context is set.
        launch {
          delay(200L)
          val flow = userFlowManager.editingContext
          if (flow != null && args.isNewStop) {
            pickPlaceInVehicle()
          }
        }
      }
    }
  }

  // Saves whatever edits are still pending as the screen goes away.
  override fun onCleared() {
    super.onCleared()
    save()
  }

  private fun updateState(stop: Stop?) {
    // Edits are folded in the order they were made. A null stop stays null and skips them all.
    val edited = stop?.let { pendingEdits.fold(it) { current, change -> change(current) } }
    setState { copy(stop = edited) }
  }

  private fun edit(change: (Stop) -> Stop) {
    // With no current stop, both sides are null and nothing happens. A change that leaves the stop
    // equal to before is not recorded, so it never makes save write.
    val updatedStop = currentState.stop?.let(change)
    if (updatedStop == currentState.stop) {
      // No changes
      return
    }

    pendingEdits += change
    setState {
      copy(
        stop = updatedStop,
        hasUpdatedIndicator = hasUpdatedIndicator,
        showStatus = true,
        statusLabel = application.getString(R.string.updated),
      )
    }
  }

  // Sends analytics first, then records the edit. An active editing context is replaced by one
  // that holds the chosen place, and an absent one stays null. The result is saved at once.
  public fun placeInVehicleSaved(place: PlaceInVehicle?) {
    when (place) {
      null -> eventTracking.dispatch(DriverEvents.PlaceInVehicleCleared)
      else -> eventTracking.dispatch(DriverEvents.PlaceInVehicleUpdated(place, 1))
    }
    edit { it.copy(placeInVehicle = place) }

    val flow = userFlowManager.editingContext
    userFlowManager.editingContext = when {
      flow != null -> EditingContext(place)
      else -> null
    }

    save()
  }

  public fun pickPlaceInVehicle() {
    val stop = currentState.stop ?: return
    // The default place is worked out from all the route's stops together with this one.
    val defaultPlace = userFlowManager.placeInVehicleFor(
      stops = stops,
      stop = stop
    )
    sendEvent(EditStopEvent.OpenPlaceInVehicle(defaultPlace))
  }

  public fun save() {
    // NonCancellable lets pending edits be written even when called from onCleared
    viewModelScope.launch(NonCancellable) {
      // Checked inside the coroutine, so a save launched before the delete finishes is still
      // skipped if the deletion lands first.
      if (isDeleted) {
        return@launch
      }
      val stop = currentState.stop ?: return@launch
      saveMutex.withLock {
        if (pendingEdits.isNotEmpty()) {
          pendingEdits.clear()
          updateStops(stop)
        }
      }
    }
  }

  public fun updateNotes(notes: String) {
    edit(NotesEdit(notes))
  }

  public fun updateOrder(order: OptimizationOrder) = edit(OrderEdit(order))

  public fun updateActivity(activity: StopActivity?) = edit(ActivityEdit(activity))

  /** A null time clears the start of the time window. */
  public fun updateStartTime(time: LocalTime?) =
    edit(time?.let(::StartTimeEdit) ?: { it.copy(timeWindowEarliest = null) })

  /** A null time clears the end of the time window. */
  public fun updateEndTime(time: LocalTime?) =
    edit(time?.let(::EndTimeEdit) ?: { it.copy(timeWindowLatest = null) })

  /** Minutes spent at the stop; null clears the estimate. */
  public fun updateTimeAtStop(minutes: Int?) =
    edit(minutes?.let { DurationEdit(Duration.ofMinutes(it.toLong())) } ?: { it.copy(estimatedTimeAtStop = null) })

  public fun placeInVehicleTapped(place: PlaceInVehicle) = edit(PlaceInVehicleTappedEdit(place))

  /** The address picker's choice replaces the stop's address and is saved at once. */
  public fun updateAddress(result: AddressPickerResult) {
    edit(AddressPickerEdit(result))
    save()
  }

  // Opens the address picker with a lookup session for this stop, seeded with its current address.
  // With no stop this does nothing.
  public fun onEditAddressClicked() {
    val stop = currentState.stop ?: return
    sendEvent(EditStopEvent.OpenChangeAddress(AddressPickerArgs(placeManager.createLookupSessionForStop(stop), stop.address)))
  }

  /** While the route is optimized the screen asks first (Dismiss shows the warning); else it duplicates. */
  public fun onDuplicateStopClicked() {
    launchInViewModel {
      if (duplicateStop.shouldShowOptimizationWarning(currentState.id)) {
        sendEvent(EditStopEvent.Dismiss)
      } else {
        onConfirmDuplicateStopClick()
      }
    }
  }

  public fun onRemoveStopClicked() = deleteStop()

  // Sends analytics, deletes the stop by its id, then sets isDeleted before dismissing, so the
  // onCleared save that follows is skipped.
  public fun deleteStop() {
    viewModelScope.launch {
      val stop = currentState.stop ?: return@launch
      eventTracking.dispatch(DriverEvents.StopRemoved(stop.type))
      deleteStop.invoke(DeleteStop.Params(stop.stopId))
      isDeleted = true
      dismiss()
    }
  }

  public fun onConfirmDuplicateStopClick() {
    // Only a successful duplication posts a DuplicatedStop event with the new stop's id and
    // dismisses. Any other result leaves the screen open with nothing shown.
    viewModelScope.launch {
      val stopId = currentState.id
      val result = duplicateStop(stopId)
      if (result is Result.Success) {
        val stop = result.value
        eventBus.post(DeepLinkEvent.DuplicatedStop(stop.stopId))
        dismiss()
      }
    }
  }

  // The dismiss signal is wrapped in a Consumable inside the state.
  private fun dismiss() {
    setState {
      copy(dismissEvent = Consumable(Unit))
    }
  }
}

/** The same address lines, letter case aside. */
private infix fun Address.equalsIgnoringCase(other: Address): Boolean =
  addressLineOne.equals(other.addressLineOne, ignoreCase = true) &&
    addressLineTwo.equals(other.addressLineTwo, ignoreCase = true)
