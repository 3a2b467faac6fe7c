/*
 * Defines a light and a dark MainColors set, each giving six roles (accent, background, warn,
 * safe, danger, content) four strengths from emphasis down to faint. Every value is a shade picked
 * from CircuitPalettes: brandBlue for accent, gray for background and content, and yellow, green
 * and red for warn, safe and danger. Both sets are built once, when ThemeTokens is first accessed.
 */
package app.theme2

/**
 * Callers pick lightTokens or darkTokens themselves, because nothing here chooses one from the
 * system setting.
 */
object ThemeTokens {

    /**
     * Strengths step down through the spectrum; for example, accent goes 500, 300, 100, 50 and
     * content goes 900, 600, 500, 300. Two roles break the pattern. Background faint is
     * NeutralColors.white rather than a gray shade. Warn uses yellow shade50 for both subtle and
     * faint, so those two warn strengths are the same colour. In darkTokens, accent idle and
     * subtle move to 400 and 200, background shifts up one step to 300 through 50, danger emphasis
     * drops to red 300 and content faint becomes gray 50.
     */
    val lightTokens: MainColors = MainColors(
        accent = MainColor(
            emphasis = CircuitPalettes.light.brandBlue.shade500,
            idle = CircuitPalettes.light.brandBlue.shade300,
            subtle = CircuitPalettes.light.brandBlue.shade100,
            faint = CircuitPalettes.light.brandBlue.shade50
        ),
        background = MainColor(
            emphasis = CircuitPalettes.light.gray.shade200,
            idle = CircuitPalettes.light.gray.shade100,
            subtle = CircuitPalettes.light.gray.shade50,
            faint = NeutralColors.white
        ),
        warn = MainColor(
            emphasis = CircuitPalettes.light.yellow.shade300,
            idle = CircuitPalettes.light.yellow.shade100,
            subtle = CircuitPalettes.light.yellow.shade50,
            faint = CircuitPalettes.light.yellow.shade50
        ),
        safe = MainColor(
            emphasis = CircuitPalettes.light.green.shade300,
            idle = CircuitPalettes.light.green.shade200,
            subtle = CircuitPalettes.light.green.shade100,
            faint = CircuitPalettes.light.green.shade50
        ),
        danger = MainColor(
            emphasis = CircuitPalettes.light.red.shade400,
            idle = CircuitPalettes.light.red.shade300,
            subtle = CircuitPalettes.light.red.shade100,
            faint = CircuitPalettes.light.red.shade50
        ),
        content = MainColor(
            emphasis = CircuitPalettes.light.gray.shade900,
            idle = CircuitPalettes.light.gray.shade600,
            subtle = CircuitPalettes.light.gray.shade500,
            faint = CircuitPalettes.light.gray.shade300
        )
    )

    /**
     * Dark theme roles differ from light in several places. Brand primaryText is shade400, not
     * shade300. Danger main is red shade300, not shade400. The neutral background is gray shade50
     * instead of white. Foreground text uses gray shade500 and shade300, and its background is
     * gray shade50. Changing one theme does not update the other.
     */
    val darkTokens: MainColors = MainColors(
        accent = MainColor(
            emphasis = CircuitPalettes.dark.brandBlue.shade500,
            idle = CircuitPalettes.dark.brandBlue.shade400,
            subtle = CircuitPalettes.dark.brandBlue.shade200,
            faint = CircuitPalettes.dark.brandBlue.shade50
        ),
        background = MainColor(
            emphasis = CircuitPalettes.dark.gray.shade300,
            idle = CircuitPalettes.dark.gray.shade200,
            subtle = CircuitPalettes.dark.gray.shade100,
            faint = CircuitPalettes.dark.gray.shade50
        ),
        warn = MainColor(
            emphasis = CircuitPalettes.dark.yellow.shade300,
            idle = CircuitPalettes.dark.yellow.shade200,
            subtle = CircuitPalettes.dark.yellow.shade100,
            faint = CircuitPalettes.dark.yellow.shade50
        ),
        safe = MainColor(
            emphasis = CircuitPalettes.dark.green.shade300,
            idle = CircuitPalettes.dark.green.shade200,
            subtle = CircuitPalettes.dark.green.shade100,
            faint = CircuitPalettes.dark.green.shade50
        ),
        danger = MainColor(
            emphasis = CircuitPalettes.dark.red.shade300,
            idle = CircuitPalettes.dark.red.shade200,
            subtle = CircuitPalettes.dark.red.shade100,
            faint = CircuitPalettes.dark.red.shade50
        ),
        content = MainColor(
            emphasis = CircuitPalettes.dark.gray.shade900,
            idle = CircuitPalettes.dark.gray.shade500,
            subtle = CircuitPalettes.dark.gray.shade300,
            faint = CircuitPalettes.dark.gray.shade50
        )
    )
}
