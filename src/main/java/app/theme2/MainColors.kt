package app.theme2

/**
 * One MainColor per semantic role, identical shape for light and dark.
 */
data class MainColors(
    val brand: MainColor,
    val default: MainColor,
    val warning: MainColor,
    val success: MainColor,
    val critical: MainColor,
    val inverted: MainColor,
)
