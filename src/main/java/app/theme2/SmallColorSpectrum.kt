package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Five shade steps; lacks w100, w300, w400, w600, w800, w900.
 */
data class SmallColorSpectrum(
    val w10: Color,
    val w50: Color,
    val w200: Color,
    val w500: Color,
    val w700: Color,
)
