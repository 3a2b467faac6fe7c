package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Eleven named shade steps, w10 through w900.
 */
data class LargeColorSpectrum(
    val w10: Color,
    val w50: Color,
    val w100: Color,
    val w200: Color,
    val w300: Color,
    val w400: Color,
    val w500: Color,
    val w600: Color,
    val w700: Color,
    val w800: Color,
    val w900: Color,
)
