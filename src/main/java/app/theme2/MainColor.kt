package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Four intensities of one role, emphasis strongest, faint weakest.
 */
data class MainColor(
    val emphasis: Color,
    val idle: Color,
    val subtle: Color,
    val faint: Color,
)
