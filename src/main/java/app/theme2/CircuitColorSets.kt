/*
 * Defines two fixed color sets, one for the light theme and one for the dark theme, each mapping
 * the same six roles to a MainColor of four steps. Every value is read from CircuitPalettes, apart
 * from the light background's faint step, which is NeutralColors.white. Both sets are built once,
 * when the object is first accessed, and every reader then shares them.
 */
package app.theme2

object CircuitColorSets {
    /**
     * Within every role the shade number falls from emphasis to faint, so emphasis is the
     * strongest step and faint the weakest; accent, for example, runs 600, 400, 300, 200. Content
     * spans the widest range, from 950 down to 400.
     */
    val lightColors = MainColors(
        accent = MainColor(
            emphasis = CircuitPalettes.light.brandBlue.shade600,
            idle = CircuitPalettes.light.brandBlue.shade400,
            subtle = CircuitPalettes.light.brandBlue.shade300,
            faint = CircuitPalettes.light.brandBlue.shade200,
        ),
        background = MainColor(
            emphasis = CircuitPalettes.light.gray.shade300,
            idle = CircuitPalettes.light.gray.shade200,
            subtle = CircuitPalettes.light.gray.shade100,
            faint = NeutralColors.white,
        ),
        warn = MainColor(
            emphasis = CircuitPalettes.light.yellow.shade400,
            idle = CircuitPalettes.light.yellow.shade200,
            subtle = CircuitPalettes.light.yellow.shade100,
            faint = CircuitPalettes.light.yellow.shade50,
        ),
        safe = MainColor(
            emphasis = CircuitPalettes.light.green.shade400,
            idle = CircuitPalettes.light.green.shade300,
            subtle = CircuitPalettes.light.green.shade200,
            faint = CircuitPalettes.light.green.shade100,
        ),
        danger = MainColor(
            emphasis = CircuitPalettes.light.red.shade500,
            idle = CircuitPalettes.light.red.shade300,
            subtle = CircuitPalettes.light.red.shade200,
            faint = CircuitPalettes.light.red.shade100,
        ),
        content = MainColor(
            emphasis = CircuitPalettes.light.gray.shade950,
            idle = CircuitPalettes.light.gray.shade700,
            subtle = CircuitPalettes.light.gray.shade600,
            faint = CircuitPalettes.light.gray.shade400,
        ),
    )

    /**
     * Accent and safe use the same shade numbers as the light set, but read them from the dark
     * palette. Elsewhere the steps shift: background emphasis is 400 instead of 300 and its faint
     * step is gray 50 rather than white, danger emphasis is 400 instead of 500, and content faint
     * drops to 100.
     */
    val darkColors = MainColors(
        accent = MainColor(
            emphasis = CircuitPalettes.dark.brandBlue.shade600,
            idle = CircuitPalettes.dark.brandBlue.shade400,
            subtle = CircuitPalettes.dark.brandBlue.shade300,
            faint = CircuitPalettes.dark.brandBlue.shade200,
        ),
        background = MainColor(
            emphasis = CircuitPalettes.dark.gray.shade400,
            idle = CircuitPalettes.dark.gray.shade200,
            subtle = CircuitPalettes.dark.gray.shade100,
            faint = CircuitPalettes.dark.gray.shade50,
        ),
        warn = MainColor(
            emphasis = CircuitPalettes.dark.yellow.shade400,
            idle = CircuitPalettes.dark.yellow.shade300,
            subtle = CircuitPalettes.dark.yellow.shade200,
            faint = CircuitPalettes.dark.yellow.shade100,
        ),
        safe = MainColor(
            emphasis = CircuitPalettes.dark.green.shade400,
            idle = CircuitPalettes.dark.green.shade300,
            subtle = CircuitPalettes.dark.green.shade200,
            faint = CircuitPalettes.dark.green.shade100,
        ),
        danger = MainColor(
            emphasis = CircuitPalettes.dark.red.shade400,
            idle = CircuitPalettes.dark.red.shade300,
            subtle = CircuitPalettes.dark.red.shade200,
            faint = CircuitPalettes.dark.red.shade100,
        ),
        content = MainColor(
            emphasis = CircuitPalettes.dark.gray.shade950,
            idle = CircuitPalettes.dark.gray.shade600,
            subtle = CircuitPalettes.dark.gray.shade400,
            faint = CircuitPalettes.dark.gray.shade100,
        ),
    )
}
