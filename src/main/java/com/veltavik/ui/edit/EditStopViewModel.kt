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
import app.links.UserFlowState
import app.model.Stop
import app.repository.StopRepository
import app.stop.detail.StopProperties
import app.stop.detail.StopPropertiesFactory
import com.veltavik.kit.result.Result2
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.components.AppPredicate
import com.veltavik.core.entity.PlaceInVehicle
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
public class EditStopViewModel(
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
  val args = handle.requireArgs<EditStopArgs>()
  EditStopState(
    args.stopId, null, args.isNewStop, args.canDelete, args.canDuplicate,
    false, false, "", false, "", false, StopProperties(), null, null,
  )
}) {
  private var isDeleted = false
  // Pending edits only mark the stop as dirty; save writes the current state.stop, not these
  // functions replayed.
  internal val pendingEdits = mutableListOf<(Stop) -> Stop>()
  private var stops: Collection<Stop> = emptySet()
  private val saveMutex = Mutex()

  init {
    val args = handle.requireArgs<EditStopArgs>()

    getStop.repository
      .observeStop(state.stopId)
      .collectIn(viewModelScope) { stop -> updateState(stop) }

    launchInViewModel {
      val stopId = state.stopId
      stops = stopRepository.fetchStops(stopId.routeId, Freshness.LOCAL)

      if (state.hasAddedIndicator) {
        // The stop is looked up in the local snapshot; if it is not there yet, no label is shown
        // and the vehicle picker is not opened.
        val stop = stops.firstOrNull { it.stopId == state.stopId } ?: return@launchInViewModel
        // Counts stops sharing this address, the stop itself included, e.g. two other stops at the
        // same address give 3 and the label "added 3 times".
        val stopCountInAddress = stops.count { other -> stop.address equalsIgnoringCase other.address }

        setState {
          copy(
            hasUpdatedIndicator = true,
            stopUpdatedLabel = when {
              stopCountInAddress > 1 -> application.getString(R.string.added_x_times, stopCountInAddress)
              else -> application.getString(R.string.added)
            },
          )
        }

        launch {
          // A short delay before the picker opens, letting the added label and state settle first.
          delay(200L)
          val flow = userFlowManager.flow
          if (flow?.nextInFlow != null && args.isNewStop) {
            pickPlaceInVehicle()
          }
        }
      }
    }
  }

  override fun onCleared() {
    super.onCleared()
    save()
  }

  private fun updateState(stop: Stop?) {
    setState { copy(stop = stop) }
  }

  private fun edit(change: (Stop) -> Stop) {
    // When no stop has loaded yet, updatedStop is null and equals state.stop, so the edit is
    // dropped.
    val updatedStop = state.stop?.let(change)
    // Equal copies, such as notes set to their current text, are not recorded, so a no-op change
    // never marks the stop dirty or sets the "updated" label.
    if (updatedStop == state.stop) {
      // No changes
      return
    }

    pendingEdits += change
    setState {
      copy(
        stop = updatedStop,
        hasUpdatedIndicator = hasUpdatedIndicator,
        userUpdatedSaveTime = true,
        stopUpdatedLabel = application.getString(R.string.updated),
      )
    }
  }

  public fun placeInVehicleSaved(place: PlaceInVehicle?) {
    when (place) {
      null -> eventTracking.track(DriverEvents.PlaceInVehicleUnknown)
      else -> eventTracking.track(DriverEvents.PlaceInVehicleSelected(place, 1))
    }
    edit { it.copy(placeInVehicle = place) }

    val flow = userFlowManager.flow
    // A flow that is already running carries the chosen place forward; with no flow running, it
    // stays null.
    userFlowManager.flow = when {
      flow != null -> UserFlowState(place)
      else -> null
    }

    save()
  }

  public fun pickPlaceInVehicle() {
    val stop = state.stop ?: return
    val defaultPlace = userFlowManager.defaultPlaceFor(
      stops = stops,
      stop = stop
    )
    sendEvent(EditStopEvent.OpenPlaceInVehicle(defaultPlace))
  }

  public fun save() {
    // NonCancellable lets pending edits be written even when called from onCleared
    viewModelScope.launch(NonCancellable) {
      // A stop deleted by deleteStop must not be written back; without this check, save from
      // onCleared could re-create it after deletion.
      if (isDeleted) {
        return@launch
      }
      val stop = state.stop ?: return@launch
      // The lock keeps concurrent saves, such as placeInVehicleSaved followed by onCleared, from
      // both seeing the same pending edits and writing the stop twice.
      saveMutex.withLock {
        if (pendingEdits.isNotEmpty()) {
          // Edits are cleared before the write, so a second save queued behind the lock finds the
          // list empty and skips updateStop.
          pendingEdits.clear()
          updateStops.updateStop(stop)
        }
      }
    }
  }

  public fun updateNotes(notes: String) {
    edit { it.copy(notes = notes) }
  }

  public fun deleteStop() {
    viewModelScope.launch {
      val stop = state.stop ?: return@launch
      eventTracking.track(DriverEvents.StopRemoved(stop.stopType))
      deleteStop.invoke(DeleteStop.Params(stop.stopId))
      // Set after the delete finishes, so a save that runs during the delete can still write.
      isDeleted = true
      dismiss()
    }
  }

  public fun onConfirmDuplicateStopClick() {
    viewModelScope.launch {
      val stopId = state.stopId
      // On failure nothing happens and the screen stays open.
      val result = duplicateStop(stopId)
      if (result is Result2.Success) {
        val stop = result.value
        eventBus.post(DeepLinkEvent.OpenStop(stop.stopId))
        dismiss()
      }
    }
  }

  private fun dismiss() {
    setState {
      copy(disposed = Consumable(Unit))
    }
  }
}
