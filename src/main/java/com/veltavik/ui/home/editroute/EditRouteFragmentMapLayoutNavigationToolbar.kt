/*
 * Builds the in-app navigation toolbar from a MapState snapshot and the fragment's view model.
 * Audio changes go back through EditRouteFragmentMapLayoutSetAudio, and the fit-all-stops button
 * goes through EditRouteFragmentMapLayoutMapViewClick. Content padding and bottom-sheet height are
 * passed as providers, so the toolbar reads them only when it needs them.
 */
package com.veltavik.ui.home.editroute

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.veltavik.ui.home.editroute.map.toolbars.InternalNavigationMapToolbarLayout
import app.ui.mapcontent.MapContentPadding
import app.navmap.MapState

/**
 * Renders the toolbar shown during in-app navigation.
 */
internal class EditRouteFragmentMapLayoutNavigationToolbar(
  private val mapState: MapState,
  private val fragment: EditRouteFragment,
  private val stopProvider: () -> MapContentPadding,
  private val bottomSheetHeight: () -> Float,
) {
  /**
   * The fit-all-stops callback is remembered per view model. The audio callback is rebuilt on
   * every recomposition.
   */
  @Composable
  operator fun invoke() = with(fragment) {
    // The switch-view control is enabled only while the map state reports navigating.
    InternalNavigationMapToolbarLayout(
      audioState = mapState.audioState,
      mapViewMode = mapState.mapViewMode,
      isSwitchViewEnabled = mapState.isNavigating,
      setAudioState = EditRouteFragmentMapLayoutSetAudio(viewModel),
      fitAllStopsClick = remember(viewModel) { EditRouteFragmentMapLayoutMapViewClick(viewModel) },
      mapContentPaddingProvider = stopProvider,
      bottomSheetHeightProvider = bottomSheetHeight,
    )
  }
}
