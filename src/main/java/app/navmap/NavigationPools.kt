package app.navmap

import androidx.compose.runtime.Immutable
import app.map.marker.MapMarker
import app.map.polyline.MapPolyline

/**
 * Pools for reusing map markers and polylines.
 */
@Immutable
internal class NavigationPools(
  /**
   * Pool of markers.
   */
  val markerPool: fk.a_2<MapMarker>,
  /**
   * Pool of polylines.
   */
  val polylinePool: fk.a_2<MapPolyline>,
)
