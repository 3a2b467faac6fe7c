package app.theme2

/**
 * One MainColor per semantic role, identical shape for light and dark.
 */
data class MainColors(
    val accent: MainColor,
    val content: MainColor,
    val warn: MainColor,
    val safe: MainColor,
    val danger: MainColor,
    val background: MainColor,
)
