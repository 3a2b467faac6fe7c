/*
 * Sealed navigation header state for Compose: either loading, with a connection flag, or arriving,
 * with the marker icon, distance text, title and header size.
 */
package app.navmap

import androidx.compose.runtime.Immutable
import app.map.marker.MarkerDescription
import app.text.TextResource
import com.veltavik.ui.home.editroute.map.InternalNavigationHeaderSize

@Immutable
sealed class NavigationStatus {
  data class LoadingStatus(val connected: Boolean) : NavigationStatus()

  data class ArrivingStatus(
    val icon: MarkerDescription,
    val distance: String,
    val title: TextResource,
    val size: InternalNavigationHeaderSize,
  ) : NavigationStatus()
}
