package app.theme2

object AccentPalettes {
    /**
     * Built once from the fixed light and dark base palettes, so both sets share the same shade
     * mapping.
     */
    val lightAccents = fromBaseColors(ColorPalettes.light)
    val darkAccents = fromBaseColors(ColorPalettes.dark)

    /**
     * Maps every small spectrum of a palette to an AccentColor by name, one to one.
     */
    fun fromBaseColors(base: BaseColors): AccentColors {
        // Fixed shade mapping: 700 to emphasis, 500 to neutral, 200 to muted, 50 to subdued and 10
        // to dimmed. Every accent therefore uses the same five shades.
        fun smallToAccent(spectrum: SmallColorSpectrum): AccentColor = AccentColor(
            emphasis = spectrum.shade700,
            neutral = spectrum.shade500,
            muted = spectrum.shade200,
            subdued = spectrum.shade50,
            dimmed = spectrum.shade10
        )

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
