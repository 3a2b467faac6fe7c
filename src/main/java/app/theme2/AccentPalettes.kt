/*
 * Derives accent colours from a BaseColors set by taking five fixed shades of each small spectrum,
 * and precomputes the light and dark results from CircuitPalettes.
 */
package app.theme2

object AccentPalettes {
    /**
     * Computed once, when AccentPalettes is first accessed, from whatever CircuitPalettes.light
     * holds at that time.
     */
    val lightAccents = fromBaseColors(CircuitPalettes.light)
    val darkAccents = fromBaseColors(CircuitPalettes.dark)

    /**
     * The result depends only on the twenty small spectra of base, so its gray, brandBlue, red,
     * yellow and green spectra are ignored here.
     */
    fun fromBaseColors(base: BaseColors): AccentColors {
        // Fixed shade mapping: 400 to emphasis, 300 to neutral, 200 to muted, 100 to subdued and 50
        // to dimmed. Every accent therefore uses the same five shades.
        fun smallToAccent(spectrum: SmallColorSpectrum): AccentColor = AccentColor(
            emphasis = spectrum.shade400,
            neutral = spectrum.shade300,
            muted = spectrum.shade200,
            subdued = spectrum.shade100,
            dimmed = spectrum.shade50
        )

        // Each accent is filled from the BaseColors field of the same name, so a new hue has to be
        // added to BaseColors, AccentColors and this call.
        return AccentColors(
            indigo = smallToAccent(base.indigo),
            skyblue = smallToAccent(base.skyblue),
            orange = smallToAccent(base.orange),
            purple = smallToAccent(base.purple),
            teal = smallToAccent(base.teal),
            pink = smallToAccent(base.pink),
            blue = smallToAccent(base.blue),
            gold = smallToAccent(base.gold),
            cyan = smallToAccent(base.cyan),
            fuchsia = smallToAccent(base.fuchsia),
            lime = smallToAccent(base.lime),
            candy = smallToAccent(base.candy),
            corn = smallToAccent(base.corn),
            rose = smallToAccent(base.rose),
            violet = smallToAccent(base.violet),
            emerald = smallToAccent(base.emerald),
            aqua = smallToAccent(base.aqua),
            lavender = smallToAccent(base.lavender),
            turquoise = smallToAccent(base.turquoise),
            earth = smallToAccent(base.earth)
        )
    }
}
