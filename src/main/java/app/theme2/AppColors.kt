package app.theme2

/**
 * Maps each semantic role to a palette shade; screens read roles from here rather than choosing
 * raw palette steps.
 */
object AppColors {

    private val lightPalette = ColorPalettes.light
    /**
     * Light scheme: emphasis is always the darkest step of a role and subdued the lightest, e.g.
     * brand runs w700, w500, w300, w200.
     */
    val light = MainColors(
        brand = MainColor(
            emphasis = lightPalette.blue.w700,
            neutral = lightPalette.blue.w500,
            muted = lightPalette.blue.w300,
            subdued = lightPalette.blue.w200,
        ),
        default = MainColor(
            emphasis = lightPalette.gray.w900,
            neutral = lightPalette.gray.w600,
            muted = lightPalette.gray.w400,
            subdued = lightPalette.gray.w300,
        ),
        warning = MainColor(
            emphasis = lightPalette.yellow.w500,
            neutral = lightPalette.yellow.w300,
            muted = lightPalette.yellow.w200,
            subdued = lightPalette.yellow.w100,
        ),
        success = MainColor(
            emphasis = lightPalette.green.w600,
            neutral = lightPalette.green.w400,
            muted = lightPalette.green.w200,
            subdued = lightPalette.green.w100,
        ),
        critical = MainColor(
            emphasis = lightPalette.red.w600,
            neutral = lightPalette.red.w400,
            muted = lightPalette.red.w300,
            subdued = lightPalette.red.w200,
        ),
        inverted = MainColor(
            emphasis = lightPalette.gray.w300,
            neutral = lightPalette.gray.w200,
            muted = lightPalette.gray.w100,
            subdued = ColorPalettes.neutrals.white,
        )
    )

    /**
     * Dark scheme reads from ColorPalettes.dark; it uses the same step names as light, but some
     * steps differ, e.g. brand emphasis is w600.
     */
    private val darkPalette = ColorPalettes.dark
    /**
     * Inverted reaches the lightest steps, w10 and w50, which SmallColorSpectrum also has.
     */
    val dark = MainColors(
        brand = MainColor(
            emphasis = darkPalette.blue.w600,
            neutral = darkPalette.blue.w500,
            muted = darkPalette.blue.w300,
            subdued = darkPalette.blue.w200,
        ),
        default = MainColor(
            emphasis = darkPalette.gray.w900,
            neutral = darkPalette.gray.w600,
            muted = darkPalette.gray.w500,
            subdued = darkPalette.gray.w300,
        ),
        warning = MainColor(
            emphasis = darkPalette.yellow.w600,
            neutral = darkPalette.yellow.w400,
            muted = darkPalette.yellow.w200,
            subdued = darkPalette.yellow.w100,
        ),
        success = MainColor(
            emphasis = darkPalette.green.w600,
            neutral = darkPalette.green.w400,
            muted = darkPalette.green.w200,
            subdued = darkPalette.green.w100,
        ),
        critical = MainColor(
            emphasis = darkPalette.red.w600,
            neutral = darkPalette.red.w500,
            muted = darkPalette.red.w200,
            subdued = darkPalette.red.w100,
        ),
        inverted = MainColor(
            emphasis = darkPalette.gray.w200,
            neutral = darkPalette.gray.w100,
            muted = darkPalette.gray.w50,
            subdued = darkPalette.gray.w10,
        )
    )
}
