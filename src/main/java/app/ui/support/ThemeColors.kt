/*
 * Holds the accent colour as a single Compose Color constant.
 */
package app.ui.support

import androidx.compose.ui.graphics.Color

object ThemeColors {
    val accent = Color(0xFFE1E1E1)
}
