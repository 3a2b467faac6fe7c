/*
 * Holds one palette's colour spectra: five large ones that ThemeTokens reads for role colours and
 * twenty small ones that AccentPalettes turns into accents.
 */
package app.theme2

/**
 * The twenty small spectra match the AccentColors fields by name and order, and CircuitPalettes
 * supplies a light and a dark instance.
 */
data class BaseColors(
    val gray: LargeColorSpectrum,
    val brandBlue: LargeColorSpectrum,
    val red: LargeColorSpectrum,
    val yellow: LargeColorSpectrum,
    val green: LargeColorSpectrum,
    val indigo: SmallColorSpectrum,
    val skyblue: SmallColorSpectrum,
    val orange: SmallColorSpectrum,
    val purple: SmallColorSpectrum,
    val teal: SmallColorSpectrum,
    val pink: SmallColorSpectrum,
    val blue: SmallColorSpectrum,
    val gold: SmallColorSpectrum,
    val cyan: SmallColorSpectrum,
    val fuchsia: SmallColorSpectrum,
    val lime: SmallColorSpectrum,
    val candy: SmallColorSpectrum,
    val corn: SmallColorSpectrum,
    val rose: SmallColorSpectrum,
    val violet: SmallColorSpectrum,
    val emerald: SmallColorSpectrum,
    val aqua: SmallColorSpectrum,
    val lavender: SmallColorSpectrum,
    val turquoise: SmallColorSpectrum,
    val earth: SmallColorSpectrum
)
