package ui.polyline

/**
 * Two strokes drawn for one polyline: the narrow inner and the wider outer.
 */
data class StrokePolyline(
    val inner: pb.c_2,
    val outer: pb.c_2
)
