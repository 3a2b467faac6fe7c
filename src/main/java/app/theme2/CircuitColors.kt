package app.theme2

/**
 * isLight is read by CircuitRippleTheme to pick ripple alpha, so it must match the palette
 * supplied in base.
 */
data class CircuitColors(
    val isLight: Boolean,
    val base: BaseColors,
    val background: MainColors,
    val foreground: MainColors,
    val border: MainColors,
    val accent: AccentColors,
)
