/*
 * Reacts to navigation events on the planning screen. An arrival is handed to the view model's
 * onArrived in a new coroutine. An arriving-at-stop event changes two separate state flows one
 * after the other: the page state, which moves the sheet back to its default position, and the map
 * controller's camera state, which sets the arriving zoom level. Each update is atomic on its own
 * flow, but the pair is not, so an observer can see the sheet change before the zoom.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.kit.ui.extensions.launchInViewModel
import com.veltavik.ui.home.editroute.map.camera.CameraZoomLevel
import app.editroute.AutomaticSheetPosition
import kotlinx.coroutines.flow.update
import navigation.terms.NavigationEvent

internal class EditRouteViewModelOnNavigationEvent(
  private val viewModel: EditRouteViewModel
) {
  /**
   * Arrival work runs in its own coroutine; event types not listed are ignored.
   */
  suspend operator fun invoke(event: NavigationEvent) {
    when (event) {
      is NavigationEvent.ArrivedEvent -> viewModel.launchInViewModel { viewModel.onArrived() }
      is NavigationEvent.StopEvent.ArrivingEvent -> {
        // While arriving, the sheet is returned to its default position automatically.
        viewModel.pageState.update { s ->
          s.copy(automaticSheetPosition = AutomaticSheetPosition(DraggableSheetPosition.Default))
        }

        // Zooms the camera to the arriving level alongside the sheet change.
        viewModel.mapController.state.update {
          // copy keeps every other camera field as it was.
          it.copy(zoomLevel = CameraZoomLevel.Arriving)
        }
      }
      else -> {}
    }
  }
}
