package app.ui.mapcontent

import androidx.compose.foundation.layout.PaddingValues
import com.veltavik.ui.home.editroute.components.MapContentCoverType

/**
 * Paddings applied to the content drawn over the map.
 */
data class MapContentPadding(
  /**
   * Padding of the map content.
   */
  val padding: PaddingValues,

  /**
   * Padding used only for the internal navigation header.
   */
  val internalNavigationHeaderPaddingOnly: PaddingValues = PaddingValues(),

  /**
   * The type of content covering the map.
   */
  val coverType: MapContentCoverType,

  /**
   * Insets taken by the bars laid over the map (the navigation alert bar at its bottom).
   */
  val insets: PaddingValues = PaddingValues(),
)
