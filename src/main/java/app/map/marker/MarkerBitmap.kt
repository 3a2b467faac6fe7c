/*
 * Holds a rendered marker bitmap together with its anchor point, as fractions.
 */
package app.map.marker

import android.graphics.Bitmap
import android.graphics.PointF

data class MarkerBitmap(
    val bitmap: Bitmap,
    val anchor: PointF,
)
