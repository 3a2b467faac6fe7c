package app.navmap

import androidx.compose.runtime.Immutable
import app.map.marker.MarkerModel
import com.veltavik.ui.home.editroute.map.MapEntityPool
import javax.inject.Provider
import ui.polyline.PolylineModel

/**
 * Pools for reusing map markers and polylines.
 */
@Immutable
class NavigationPools(
  /**
   * Pool of markers.
   */
  val markerPool: Provider<out MapEntityPool<MarkerModel, *, *>>,
  /**
   * Pool of polylines.
   */
  val polylinePool: Provider<out MapEntityPool<PolylineModel, *, *>>,
)
