/*
 * Pairs the two map lines that together draw one outlined polyline.
 */
package ui.polyline

import com.google.android.gms.maps.model.Polyline

data class StrokePolyline(
    val inner: Polyline,
    val outer: Polyline
)
