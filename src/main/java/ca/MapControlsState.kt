package ca

import com.veltavik.ui.home.editroute.map.MapLayerState

/** The layer toggle of the map controls: its state and its click. */
data class MapControlsState(
  val layerState: MapLayerState,
  val onClick: () -> Unit,
)
