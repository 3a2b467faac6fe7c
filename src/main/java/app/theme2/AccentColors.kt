/*
 * Groups twenty accent hues, each an AccentColor; AccentPalettes.fromBaseColors fills every field
 * from the BaseColors small spectrum of the same name.
 */
package app.theme2

/**
 * Data class equality compares all twenty accents by value.
 */
data class AccentColors(
    val indigo   : AccentColor,
    val skyblue  : AccentColor,
    val orange   : AccentColor,
    val purple   : AccentColor,
    val teal     : AccentColor,
    val pink     : AccentColor,
    val blue     : AccentColor,
    val gold     : AccentColor,
    val cyan     : AccentColor,
    val fuchsia  : AccentColor,
    val lime     : AccentColor,
    val candy    : AccentColor,
    val corn     : AccentColor,
    val rose     : AccentColor,
    val violet   : AccentColor,
    val emerald  : AccentColor,
    val aqua     : AccentColor,
    val lavender : AccentColor,
    val turquoise: AccentColor,
    val earth    : AccentColor
)
