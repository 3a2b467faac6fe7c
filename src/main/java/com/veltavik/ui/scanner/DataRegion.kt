/*
 * Stores a recognized text region with its box, text, corner quads, angle and an optional address
 * string. rotate sends each quad's points through rotatePoint about a pivot, renames them to fit
 * their new places and adds the degrees to angle. transformBoundingBox maps each quad through a
 * Matrix and unions their axis-aligned boxes.
 */
package com.veltavik.ui.scanner

import android.graphics.Matrix
import android.graphics.RectF
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

data class DataRegion(
    val boundingBox: RectF,
    val text: String,
    val corners: List<Corners> = emptyList(),
    val angle: Float,
    val addressText: String? = null,
    val type: DataRegionType = DataRegionType.Text,
) {

    /**
     * False for null, empty or whitespace-only address text.
     */
    val hasAddressText = !addressText.isNullOrBlank()

    /**
     * Built once from boundingBox; rotate keeps boundingBox, so this rect stays unrotated.
     */
    val boundingRect: Rect = Rect(boundingBox.left, boundingBox.top, boundingBox.right, boundingBox.bottom)

    data class Corners(
        val topLeft: Offset,
        val topRight: Offset,
        val bottomRight: Offset,
        val bottomLeft: Offset
    ) {
        // Axis-aligned hull of the four points, built on first access; for (0,0), (2,1), (1,3),
        // (-1,2) it gives left -1, top 0, right 2, bottom 3.
        val boundingBox: RectF by lazy {
            RectF(
                minOf(topLeft.x, topRight.x, bottomRight.x, bottomLeft.x),
                minOf(topLeft.y, topRight.y, bottomRight.y, bottomLeft.y),
                maxOf(topLeft.x, topRight.x, bottomRight.x, bottomLeft.x),
                maxOf(topLeft.y, topRight.y, bottomRight.y, bottomLeft.y),
            )
        }
    }

    fun rotate(degrees: Int, pivot: Offset): DataRegion {
        val corners = corners.map { corner ->
            var topLeft = rotatePoint(degrees, corner.topLeft, pivot)
            var topRight = rotatePoint(degrees, corner.topRight, pivot)
            var bottomRight = rotatePoint(degrees, corner.bottomRight, pivot)
            var bottomLeft = rotatePoint(degrees, corner.bottomLeft, pivot)
            // Relabel the rotated points so each name matches its position after the rotation
            when (degrees) {
                // A 90° turn moves the old bottom-left point to the top-left position, and so on
                // around the quad; angles outside these six leave the labels as they are.
                90, -270 -> {
                    val topLeft2 = topLeft
                    val topRight2 = topRight
                    val bottomRight2 = bottomRight
                    val bottomLeft2 = bottomLeft
                    topLeft = bottomLeft2
                    topRight = topLeft2
                    bottomRight = topRight2
                    bottomLeft = bottomRight2
                }
                180, -180 -> {
                    val topLeft2 = topLeft
                    val topRight2 = topRight
                    val bottomRight2 = bottomRight
                    val bottomLeft2 = bottomLeft
                    topLeft = bottomRight2
                    topRight = bottomLeft2
                    bottomRight = topLeft2
                    bottomLeft = topRight2
                }
                270, -90 -> {
                    val topLeft2 = topLeft
                    val topRight2 = topRight
                    val bottomRight2 = bottomRight
                    val bottomLeft2 = bottomLeft
                    topLeft = topRight2
                    topRight = bottomRight2
                    bottomRight = bottomLeft2
                    bottomLeft = topLeft2
                }
            }
            Corners(topLeft, topRight, bottomRight, bottomLeft)
        }
        // The angle is not wrapped, so 300 plus 90 gives 390.
        return copy(corners = corners, angle = angle + degrees)
    }

    fun transformBoundingBox(matrix: Matrix): RectF {
        // Corners must be non-empty because reduce throws on an empty list; copying acc keeps
        // union from changing the first quad's cached box.
        return corners.map { corner ->
            matrix.transform(corner).boundingBox
        }.reduce { acc, rectF ->
            RectF(acc).apply { union(rectF) }
        }
    }
}
