/*
 * Marker text font, text size before density scaling, and text and icon colour.
 */
package app.map.marker

import androidx.annotation.FontRes
import app.theme.ColorResolver

data class MarkerContentSpec(
    @FontRes val font: Int,
    val textSize: Int,
    val contentColor: ColorResolver
)
