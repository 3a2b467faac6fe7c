/*
 * Holds the colors a screen draws with: a light flag, base colors, three MainColors layers for
 * background, foreground and border, and accent colors. Every other member is a getter that
 * returns one of these layers or a single color inside one, so no state is kept beyond the
 * constructor values.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * As a data class, its equals, hashCode and copy cover only the six constructor values, and the
 * alias getters take no part in them.
 */
data class CircuitColors(
    val isLight: Boolean,
    val base: BaseColors,
    val background: MainColors,
    val foreground: MainColors,
    val border: MainColors,
    val accent: AccentColors,
) {
    /**
     * This is worked out on each read, so it cannot disagree with isLight, even after copy(isLight
     * = ...).
     */
    val isDark: Boolean get() = !isLight

    // The other names screens read for the three layers.
    val content: MainColors get() = foreground
    val text: MainColors get() = foreground
    val typography: MainColors get() = foreground
    val icon: MainColors get() = foreground
    val icons: MainColors get() = foreground
    val field: MainColors get() = foreground
    val neutral: MainColors get() = foreground
    val palette: MainColors get() = foreground
    val status: MainColors get() = foreground
    val signal: MainColors get() = foreground
    val semantic: MainColors get() = foreground
    val special: MainColors get() = foreground
    val component: MainColors get() = foreground

    val surface: MainColors get() = background
    val surfaces: MainColors get() = background
    val fill: MainColors get() = background
    val ui: MainColors get() = background
    val action: MainColors get() = foreground

    val outline: MainColors get() = border
    val outlines: MainColors get() = border
    val borders: MainColors get() = border
    val divider: MainColors get() = border
    val line: MainColors get() = border
    val stroke: MainColors get() = border
    val strokeAccent: MainColors get() = border

    /**
     * Each shortcut goes two levels into a layer; primaryText, for example, is foreground's
     * content role at its emphasis step, and secondaryText is the same role at its idle step.
     */
    val primaryText: Color get() = foreground.content.emphasis
    val textPrimary: Color get() = foreground.content.emphasis
    val secondaryText: Color get() = foreground.content.idle
    val textSecondary: Color get() = foreground.content.idle
    val destructive: Color get() = foreground.danger.emphasis
    val dragHandle: Color get() = border.neutral.emphasis
    val toolbarBackground: Color get() = background.neutral.faint

    /**
     * These colors are fixed and ignore isLight, so callers choose between the subscribe pair
     * themselves.
     */
    companion object {
        /** The backdrop between the tablet layout's panes, in either theme. */
        val Background = Color(0xFF1F2329)

        /** Icons drawn over a dark scrim on a photo. */
        val onScrim = Color.White

        /** The fill of the drawer header's subscribe button, in the light and the dark theme. */
        val subscribeBackgroundLight = Color(0xFFFFF1C2)
        val subscribeBackgroundDark = Color(0xFF4A3B0C)
    }
}
