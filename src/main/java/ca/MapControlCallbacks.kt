package ca

import com.veltavik.ui.home.editroute.map.MapMode

/** The map-mode toggle of the map controls: the mode it shows and its click. */
data class MapControlCallbacks(
  val mapMode: MapMode,
  val onModeClick: () -> Unit,
)
