package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Eleven named shade steps, shade50, shade100 through shade900, and shade950.
 */
data class LargeColorSpectrum(
    val shade50: Color,
    val shade100: Color,
    val shade200: Color,
    val shade300: Color,
    val shade400: Color,
    val shade500: Color,
    val shade600: Color,
    val shade700: Color,
    val shade800: Color,
    val shade900: Color,
    val shade950: Color,
)
