package app.map.marker

import com.veltavik.core.entity.StopId
import com.google.android.gms.maps.model.LatLng

/**
 * @property id The ID of the stop to which this marker refers.
 * @property position The position on the map at which this marker should be rendered.
 * @property priority The rendering priority of this marker.
 * @property description The description of the marker content to be rendered.
 */
data class MarkerModel(
    val id: StopId,
    val position: LatLng,
    val priority: Int,
    val description: MarkerDescription,
)
