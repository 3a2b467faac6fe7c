/*
 * Point geometry for drawing recognizer regions: it maps a region's four corners through an
 * Android Matrix and turns a single point about a pivot.
 */
package com.veltavik.ui.scanner

import android.graphics.Matrix
import androidx.compose.ui.geometry.Offset
import kotlin.math.cos
import kotlin.math.sin

/** The four corners mapped through this matrix, each keeping its name. */
fun Matrix.transform(corners: DataRegion.Corners): DataRegion.Corners {
    // The corners are flattened into x,y pairs in the order topLeft, topRight, bottomRight,
    // bottomLeft, and the indices read back below depend on that order.
    val points = floatArrayOf(
        corners.topLeft.x, corners.topLeft.y,
        corners.topRight.x, corners.topRight.y,
        corners.bottomRight.x, corners.bottomRight.y,
        corners.bottomLeft.x, corners.bottomLeft.y,
    )
    // mapPoints overwrites the array in place, so the same array holds the mapped values.
    mapPoints(points)
    return DataRegion.Corners(
        topLeft = Offset(points[0], points[1]),
        topRight = Offset(points[2], points[3]),
        bottomRight = Offset(points[4], points[5]),
        bottomLeft = Offset(points[6], points[7]),
    )
}

/**
 * [point] turned by [degrees] about [pivot]; with the y axis pointing down, as on screen, a
 * positive angle turns clockwise.
 */
fun rotatePoint(degrees: Int, point: Offset, pivot: Offset): Offset {
    // degrees may be any Int, and a negative value turns the point anticlockwise.
    val radians = Math.toRadians(degrees.toDouble())
    val cos = cos(radians).toFloat()
    val sin = sin(radians).toFloat()
    val dx = point.x - pivot.x
    val dy = point.y - pivot.y
    // This is the standard 2D rotation of the offset from the pivot. For example, 90 degrees with
    // point (1,0) and pivot (0,0) gives cos ≈ 0 and sin = 1, so the result is about (0,1), further
    // down the screen, which is a clockwise turn.
    return Offset(pivot.x + dx * cos - dy * sin, pivot.y + dx * sin + dy * cos)
}
