/*
 * Bundles five shades of one accent hue; foreground and main both return emphasis, and background
 * returns dimmed.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

data class AccentColor(
    val emphasis: Color,
    val neutral: Color,
    val muted: Color,
    val subdued: Color,
    val dimmed: Color
) {
    val foreground: Color get() = emphasis
    val main: Color get() = emphasis
    val background: Color get() = dimmed
}
