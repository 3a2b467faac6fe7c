package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Five shade steps, shade50 to shade400.
 */
data class SmallColorSpectrum(
    val shade50: Color,
    val shade100: Color,
    val shade200: Color,
    val shade300: Color,
    val shade400: Color,
)
