/*
 * Drives the load-vehicle screen from the active route snapshot, which it collects only while the
 * app lifecycle is resumed. Each snapshot keeps just the delivery stops, puts skipped ones last
 * and rebuilds the list items. User actions edit two pieces of shared state, the selected stop ids
 * and the chosen place in vehicle, and re-render through updateState. Saving writes the place onto
 * the selected stops, reports it to analytics and clears the selection.
 */
package com.veltavik.ui.loading

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.EventDispatcher
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.components.stops.details.StopChipFormatter
import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.core.entity.StopActivity
import com.veltavik.core.entity.StopId
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.domain.interactors.UpdateStopsAndResetRoute
import com.veltavik.kit.extensions.collectIn
import com.veltavik.kit.ui.viewmodel.whenResumed
import app.core.Consumable
import kotlinx.coroutines.launch
import lifecycle.ForegroundLifecycle
import app.links.AutoOpenPreferences
import app.links.EditingContext
import app.loadvehicle.LoadVehicleItemUiModel
import app.loadvehicle.LoadVehicleState
import app.model.Stop
import app.route.RouteSnapshot
import app.stop.detail.ChipDescription
import app.stop.detail.StopPropertiesFactory
import ui.viewmodel.BaseViewModel

internal class LoadVehicleViewModel(
  handle: SavedStateHandle,
  getActiveRouteSnapshot: GetActiveRouteSnapshot,
  private val appLifecycle: ForegroundLifecycle,
  private val updateStops: UpdateStopsAndResetRoute,
  private val userFlowManager: AutoOpenPreferences,
  private val analyticsTracker: EventDispatcher,
  private val stopPropertiesFormatter: StopPropertiesFactory,
  private val stopChipFormatter: StopChipFormatter,
) : BaseViewModel<LoadVehicleState, Unit>({ LoadVehicleState() }) {

  // Both are set only inside the snapshot collector, with snapshot assigned first, so checking
  // sortedStops alone shows that both are ready.
  private lateinit var sortedStops: List<Stop>
  private lateinit var snapshot: RouteSnapshot

  var vehicle: PlaceInVehicle? = null
  val selectedStopIds = mutableListOf<StopId>()

  init {
    getActiveRouteSnapshot.observe()
      .whenResumed(appLifecycle.getLifecycle())
      .collectIn(viewModelScope) { snapshot ->
        this.snapshot = snapshot
        val stops = snapshot.stopsOrDefault()
        val deliveryStops = stops.stops.filter { it.activity == StopActivity.DELIVERY }
        // Partition keeps the original order within each group, so deliveries A(skipped), B, C
        // become B, C, A.
        val (skipped, notSkipped) = deliveryStops.partition { it.isSkipped() }
        sortedStops = notSkipped + skipped
        updateState()
      }
  }

  override fun onCleared() {
    super.onCleared()

    // If the screen closes before any snapshot arrives, sortedStops was never set and no event is
    // sent.
    if (this::sortedStops.isInitialized) {
      analyticsTracker.dispatch(DriverEvents.VehicleLoaded(sortedStops))
    }
  }

  private fun updateState() {
    if (!this::sortedStops.isInitialized) {
      return
    }
    val stops = snapshot.stops
    val items = sortedStops.mapIndexed { index, stop ->
      val props = stopPropertiesFormatter.buildProperties(snapshot.route, snapshot.stopsOrDefault(), stop)
      val chips = stopChipFormatter.convertRequiredPropertiesToChips(props)
        .filter { c -> c is ChipDescription.VanChip || c is ChipDescription.IdChip }
      LoadVehicleItemUiModel(
        id = stop.stopId,
        number = stops?.stopNumber(stop).takeUnless { stop.isSkipped() },
        title = stop.address.line1(),
        subtitle = stop.address.line2(),
        chips = chips,
        selected = (stop.stopId in selectedStopIds),
        showDivider = (index != sortedStops.lastIndex)
      )
    }
    setState {
      copy(
        items = items,
        showToggles = selectedStopIds.isNotEmpty(),
        placeInVehicle = vehicle ?: PlaceInVehicle.EMPTY,
        selectedCount = selectedStopIds.size,
        showPickupWarning = snapshot.stops?.stops?.any { it.isPickup } == true
      )
    }
  }

  fun tappedSave() {
    viewModelScope.launch {
      // The stops to save are captured before the selection is cleared below, so clearing cannot
      // empty them.
      val toSave = sortedStops.filter { stop -> stop.stopId in selectedStopIds }
        .map { stop -> stop.copy(placeInVehicle = vehicle) }
      // The local copy lets the null check smart-cast a mutable property.
      val vehicle = this@LoadVehicleViewModel.vehicle
      if (vehicle == null) {
        analyticsTracker.dispatch(DriverEvents.PlaceInVehicleCleared)
      } else {
        analyticsTracker.dispatch(
          DriverEvents.PlaceInVehicleUpdated(
            vehicle,
            selectedStopIds.size
          )
        )
        // Only refresh the stored flow state when one is already set
        userFlowManager.editingContext = if (userFlowManager.editingContext != null) EditingContext(vehicle) else null
      }
      selectedStopIds.clear()
      updateStops(toSave)
    }
  }

  /** Selects the stop, or deselects it when it was selected. */
  fun tappedStop(id: StopId) {
    // remove returns false when the id was absent, so one tap toggles it and the list never holds
    // duplicates.
    if (!selectedStopIds.remove(id)) selectedStopIds.add(id)
    updateState()
  }

  fun changedPlaceInVehicle(place: PlaceInVehicle) {
    // A null place is shown as PlaceInVehicle.EMPTY in the state.
    vehicle = place
    updateState()
  }

  /** Removes the place in vehicle of the selected stops. */
  fun tappedClear() {
    vehicle = null
    // With vehicle null, the selected stops are saved with no place and the cleared event is sent.
    tappedSave()
  }

  fun tappedDeselect() {
    selectedStopIds.clear()
    updateState()
  }

  fun scrollToNextStop(id: StopId) {
    // Only scrollTo changes here. The items and the selection stay the same.
    setState {
      copy(scrollTo = Consumable(id))
    }
  }
}
