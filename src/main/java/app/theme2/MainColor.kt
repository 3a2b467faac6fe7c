package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Four intensities of one role, emphasis strongest, subdued weakest.
 */
data class MainColor(
    val emphasis: Color,
    val neutral: Color,
    val muted: Color,
    val subdued: Color,
)
