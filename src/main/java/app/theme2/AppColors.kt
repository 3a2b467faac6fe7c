/*
 * Builds two fixed schemes, light and dark, each a MainColors whose six roles map four intensities
 * onto shade steps of a CircuitPalettes palette. Neither scheme passes neutral, so it defaults to
 * the content ramp. As a result, inverse and onAccent resolve to background in both schemes.
 * Screens read one scheme through the role and intensity getters of MainColors and MainColor.
 */
package app.theme2

/**
 * Both schemes are built once on first access to the object, and every caller shares them. They
 * are made only of vals, so they cannot change afterwards.
 */
object AppColors {

    /**
     * Each palette property must stay above the scheme that reads it. Object properties initialise
     * top to bottom, so a scheme declared first would read an uninitialised palette. Light
     * background faint comes from NeutralColors.white rather than a palette step. In dark,
     * background subtle and faint are both shade50, so those two intensities look the same.
     */
    private val lightPalette = CircuitPalettes.light
    /**
     * Light scheme: emphasis is always the darkest step of a role and faint the lightest, e.g.
     * accent runs shade700, shade500, shade300, shade200.
     */
    val light = MainColors(
        accent = MainColor(
            emphasis = lightPalette.brandBlue.shade700,
            idle = lightPalette.brandBlue.shade500,
            subtle = lightPalette.brandBlue.shade300,
            faint = lightPalette.brandBlue.shade200,
        ),
        content = MainColor(
            emphasis = lightPalette.gray.shade900,
            idle = lightPalette.gray.shade600,
            subtle = lightPalette.gray.shade400,
            faint = lightPalette.gray.shade300,
        ),
        warn = MainColor(
            emphasis = lightPalette.yellow.shade500,
            idle = lightPalette.yellow.shade300,
            subtle = lightPalette.yellow.shade200,
            faint = lightPalette.yellow.shade100,
        ),
        safe = MainColor(
            emphasis = lightPalette.green.shade600,
            idle = lightPalette.green.shade400,
            subtle = lightPalette.green.shade200,
            faint = lightPalette.green.shade100,
        ),
        danger = MainColor(
            emphasis = lightPalette.red.shade600,
            idle = lightPalette.red.shade400,
            subtle = lightPalette.red.shade300,
            faint = lightPalette.red.shade200,
        ),
        background = MainColor(
            emphasis = lightPalette.gray.shade300,
            idle = lightPalette.gray.shade200,
            subtle = lightPalette.gray.shade100,
            faint = NeutralColors.white,
        )
    )

    /**
     * Dark scheme reads from CircuitPalettes.dark; it uses the same step names as light, but some
     * steps differ, e.g. accent emphasis is shade600.
     */
    private val darkPalette = CircuitPalettes.dark
    /**
     * Background reaches the lightest steps, shade50 and shade100.
     */
    val dark = MainColors(
        accent = MainColor(
            emphasis = darkPalette.brandBlue.shade600,
            idle = darkPalette.brandBlue.shade500,
            subtle = darkPalette.brandBlue.shade300,
            faint = darkPalette.brandBlue.shade200,
        ),
        content = MainColor(
            emphasis = darkPalette.gray.shade900,
            idle = darkPalette.gray.shade600,
            subtle = darkPalette.gray.shade500,
            faint = darkPalette.gray.shade300,
        ),
        warn = MainColor(
            emphasis = darkPalette.yellow.shade600,
            idle = darkPalette.yellow.shade400,
            subtle = darkPalette.yellow.shade200,
            faint = darkPalette.yellow.shade100,
        ),
        safe = MainColor(
            emphasis = darkPalette.green.shade600,
            idle = darkPalette.green.shade400,
            subtle = darkPalette.green.shade200,
            faint = darkPalette.green.shade100,
        ),
        danger = MainColor(
            emphasis = darkPalette.red.shade600,
            idle = darkPalette.red.shade500,
            subtle = darkPalette.red.shade200,
            faint = darkPalette.red.shade100,
        ),
        background = MainColor(
            emphasis = darkPalette.gray.shade200,
            idle = darkPalette.gray.shade100,
            subtle = darkPalette.gray.shade50,
            faint = darkPalette.gray.shade50,
        )
    )
}
