package app.map.marker

import com.veltavik.ui.home.editroute.map.markers.MarkerGroup
import com.veltavik.ui.home.editroute.map.markers.MarkerSymbol

/**
 * The description of a marker that is to be rendered.
 *
 * @property group The [MarkerGroup] that selects the marker background and content style.
 * @property symbol The [MarkerSymbol] specifying the icon to be rendered, if any.
 * @property text The text to be rendered with the marker, if any.
 */
data class MarkerDescription(
    val group: MarkerGroup,
    val symbol: MarkerSymbol?,
    val text: String? = null,
)
